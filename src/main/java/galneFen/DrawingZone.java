package galneFen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

//Esta es la clase parecida al Canvas que ostenta el algoritmo del juego
public class DrawingZone extends Canvas implements CommandListener, Runnable {

    /**
     * Created on class load, which starts the paddle thread at once.
     */
    public static Paddles Paddle = new Paddles();  //Raquet de juego
    public static int iPuntos = 0; //Puntuación del juego
    public static int iLevel = 0;  //Nivel actual del juego
    public static int iLifes = 0;  //Vidas restantes del juego
    /**
     * Taken from the clip in paint and read by balls, gifts, paddle and messages; both stay 0
     * until the first paint.
     */
    public static int wScreen, hScreen; //Ancho y largo del canvas

    public static Mensajes oMsg;        //Referencia al objeto mensaje del juego

    /**
     * Static, so a restart through start reuses the running loop instead of adding another.
     */
    private static Thread thread = null;
    private static Screen Level = null;

    //Constructor del objeto
    public DrawingZone() {

        try {

           setCommandListener(this);
           addCommand(new Command("Exit", Command.EXIT, 1));
           addCommand(new Command("Ayuda",Command.HELP, 1));

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    //Metodo que arranca el objeto
    public void start(){

           oMsg = new Mensajes("New Game");

           // Leaving Level null makes the next paint build a new Screen for iLevel.
           Level = null;        //Borramos el nivel (se crea al pintar)
           iLevel = 0;          //Ponemos el nivel a cero
           iLifes = 3;          //Le damos 3 vidas
           iPuntos = 0;         //Reseteamos los puntos de juego.
           // Old ball threads are stopped before the new ball is added.
           Balls.removeBalls(); //Borramos todas las bolas (si hubiera alguna)
           Balls.createBall(Paddle,getHeight()); //Creamos una bola

           Bricks.clearBricks();//Borramos todas los ladrillos
           Gifts.clearGifts();  //Borramos los regalos que aún caían
           if (thread == null) { //Si el hilo es nulo lo creamos
            thread = new Thread(this);
            thread.start();

        }

    }

    //Metodo para crear una nueva bola
    public static void newBall(){

           oMsg = new Mensajes("New Ball");
           // Static, so the height is read from Main.oGame.
           Balls.createBall(Paddle, Main.oGame.getHeight() );

    }

    //Metodo para crear un nuevo nivel
    public static void newLevel(){

           oMsg = new Mensajes("New Level");
           iLevel++;
           if( iLevel < Screen.iLevels ){
               
                Level = null;               //borramos el nivel actual
                Balls.removeBalls();        //Borramos todas las bolas que hubiera
                Balls.createBall(Paddle, Main.oGame.getHeight() ); //Creamos una nueva bola

           } else {

               // -1 tells GameOver that every level was completed.
               iLevel = -1;
               Display.getDisplay(Main.instance).setCurrent(new GameOver(iPuntos));
                             
           }

    }

    //Hacemos que la primera bola sea de fuego
    public static void setFireBall(){

           Balls.setFireBall();

    }

    //Listener para las interacciones con el menu
    public void commandAction(Command command, Displayable displayable) { 

        if (command.getCommandType() == Command.EXIT) { 

            Main.quitApp(); 

        } else if (command.getCommandType() == Command.HELP) {

            Help oHelp = new Help(this);
            Display.getDisplay(Main.instance).setCurrent(oHelp);

        }

    }

 
    //Listener para las interacciones con el teclado.
    public void keyPressed(int key) {

         int ga = getGameAction(key);

         // Movement lasts until the key is released; FIRE releases balls held on the paddle.
         if( ga == LEFT  ) Paddle.xIncPaddle = -1;
         if( ga == RIGHT ) Paddle.xIncPaddle = +1;
         if( ga == FIRE ) Paddle.pushBalls();
         
         repaint();
       
    }

    //Metodo para parar el raquet.
    public void keyReleased(int key) {

        int ga = getGameAction(key);

        if( ga == LEFT || ga == RIGHT )
            Paddle.xIncPaddle = 0;
        
    }

    //Metodo que pinta la zona de juego
    protected void paint(Graphics g) {

           // The clip size of this paint is stored as the screen size.
           wScreen = g.getClipWidth();
           hScreen = g.getClipHeight();

           //Nos aseguramos se haya creado el nivel, si no lo creamos.
           if( Level == null )
               Level = new Screen(wScreen, hScreen, iLevel);

           g.setColor(0xFFFFFF);
           
           g.fillRect(0, 0, wScreen, hScreen);

           g.setColor(0,0,0);

           //Pintamos la información superior: puntuación, nivel y vidas restanes.
           g.drawString( iPuntos + " ptos.", 0, 0, 0);
           g.drawString("L:" + iLevel, 50, 0, 0);
           g.drawString("V:" + iLifes, 75, 0, 0);

           // The top 13 px hold score, level and lives. Balls, bricks and gifts are drawn 14 px
           // lower, while the paddle gets its own origin at hScreen - 5.
           g.drawLine(0,13,wScreen,13);

           //pintamos los mensajes
           oMsg.paintMsg(g);

           //Trasladamos los gráficos 14 px para debajo de la información superior
           g.translate(0, 14);

           //Pintamos todos los ladrillos restantes
           Bricks.paintBricks(g);

           //Pintamos todas las bolas
           Balls.paintBalls(g);

           //Pintamos todos los regalos
           Gifts.paintGifts(g);

           //Deshacemos la trasladación
           g.translate(0, -14);

           //Tarslusdamos los gráficos hasta abajo 
           g.translate(0,hScreen - 5);

           //Pintamos el raquet
           Paddle.paintPaddle(g);

           //Deshacemos la trasladación
           g.translate(0, -hScreen + 5 );

    }

    //Metodo controlador de los procesos generales del juego
    public void run() {

        // Redraws every 10 ms and never ends; game state is changed by the ball, gift and paddle
        // threads.
        while(true){
            //repintamos 
            repaint();

            try {
                thread.sleep(10);
            } catch (InterruptedException e) { }
        }

    }

}
