package galneFen;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

//Clase que implementa las bolas del juego.
public class Balls implements Runnable{

    /**
     * Checked once per loop in run, so clearing it ends the thread only after the current step and
     * sleep.
     */
    private boolean isAlive = true;			//Estado de la bola
    private Thread  thread;             	//Hilo de ejecución
    public int iRad = 5;                    //Radio de la bola
    public int iSpeed = 25; 				//Velocidad de la bola ms
    /**
     * Index into ballColors, so only 0 and 1 can be painted.
     */
    public int iType = 0;   //Tipo de bola, 0:normal, 1: Fuego
    /**
     * xBall and yBall are the top-left corner of the ball, in play-area coordinates that paint
     * draws 14 px below the canvas top.
     */
    public Float xBall = new Float(0, 0);   //La posición X en la pantalla
    public Float yBall = new Float(0, 0);   //La posición Y en la pantalla
    private Float iIncX = new Float(1, 0);  //El incremento X de la bola
    private Float iIncY = new Float(-1, 0); //El incremento Y de la bola
    private Float iOldIncX;                 //El antiguo incremento X de la bola
    private Float iOldIncY;                 //El antiguo incremento Y de la bola
    private static Vector vBalls = new Vector();   //Contenerdor de las bolas
    private static int[] ballColors = {0x000000,0xB00000}; //Colores de las bolas

    //Metodo para crear una bola.Se llama pasandole la referencia del raquet,
    //Este hará hará que se añada al contenedor y se cambie la posición de la bola
    public static void createBall(Paddles Paddle,int y) {

        // The ball thread starts before the paddle takes the ball; getBall then zeroes the
        // increments and keeps the old ones for unsetIncs.
        vBalls.addElement(new Balls() );
        Balls oBall = (Balls) vBalls.lastElement();
        oBall.yBall = new Float(y - 23,0);
        oBall.start();
        Paddle.getBall(oBall);

    }

    //Metodo para borrar todas las bolas, para, por ejemplo cuando acabe el nivel
    public static void removeBalls(){
       Enumeration enumeration = vBalls.elements();

       //bucle para finalizar todo las bolas
       while (enumeration.hasMoreElements()) {

            Balls oBall = (Balls) enumeration.nextElement();
            // Threads stop at their next loop check; the vector is emptied right after.
            oBall.isAlive = false;

       }

       vBalls.removeAllElements();

    }

    //Metodo para pintar todas las bolas
    public static void paintBalls(Graphics g) {
    
          Enumeration enumeration = vBalls.elements();

           //bucle para pintar todas las bolas
          // Locked, so a ball thread cannot take its ball out in the middle of the loop.
          synchronized (vBalls) {
              while (enumeration.hasMoreElements()) {

                  Balls oBall = (Balls) enumeration.nextElement();

                  g.setColor(ballColors[oBall.iType]);
                  // iRad is passed as both width and height, so it acts as the diameter; a value of 5
                  // gives a 5 px circle.
                  g.fillArc(oBall.xBall.getInt(), oBall.yBall.getInt(), oBall.iRad, oBall.iRad, 0, 360);

              }
          }

    }  

    //Este metodo controla, para todas las bolas, si ha tocado algún ladrillo
    public static void checkBricks() {
    
          Enumeration enumeration = vBalls.elements();

          while (enumeration.hasMoreElements()) {

              Balls oBall = (Balls) enumeration.nextElement();
              DrawingZone.iPuntos += Bricks.checkBricks(oBall);

          }

    }

    //Método para arrancar en hilo de la bola
    public void start() {

        thread = new Thread(this);
        thread.start();

    }

    //Método público que para el hilo. Lo utilizamos cuando la bola llega al borde inferior
    public void stop() {

        isAlive=false;
        thread = null;
        // A life is lost only when the last ball leaves the vector. With lives left a new ball
        // goes on the paddle; otherwise the game over form is shown.
        vBalls.removeElement( this );

        if( vBalls.isEmpty() ){

            DrawingZone.iLifes --;

            if( DrawingZone.iLifes > 0 )
                DrawingZone.newBall();
            else {
                 Display.getDisplay(Main.instance).setCurrent(new GameOver(DrawingZone.iPuntos));
            }
        }

    }

    //Metodo para cambiar los incrementos de la bola. Viene a ser el rebote
    public void setIncs(Float x, Float y){

        // The old increments are copied before the change, so unsetIncs can restore them after a
        // multiply by zero freezes the ball.
        iOldIncX = new Float( iIncX.getInt(), iIncX.getDec() );
        iIncX.mult(x);

        iOldIncY = new Float( iIncY.getInt(), iIncY.getDec() );
        iIncY.mult(y);

        // Moving one step at once takes the ball out of the spot that caused the bounce.
        xBall.suma(iIncX);
        yBall.suma(iIncY);

    }

    //Metodo para, aprovechando un rebote, corregir el maoivmiento X
    public void setIncX(Float x){

        iOldIncX = new Float( iIncX.getInt(), iIncX.getDec() );
        // Keeps the given object itself, not a copy.
        iIncX = x;

    }

    //Metodo para recuperar los incrementos anteriores de la bola (al soltarla del paddle)
    public void unsetIncs(){

        // Needs a prior setIncs or setIncX; otherwise iOldIncX is null.
        iIncX = new Float( iOldIncX.getInt(), iOldIncX.getDec() );
        iIncY = new Float( iOldIncY.getInt(), iOldIncY.getDec() );

    }

    //Metodo static, para conseguir el regalo de bola de fuego
    public static void setFireBall(){
    
          // Only the first ball in the vector becomes a fire ball; firstElement throws if there is
          // no ball.
          Balls oBall = (Balls) vBalls.firstElement();
          oBall.iType = 1;
    
    }

    //Metodo interno del hilo de la bola. Aqui movemos la bola y controlamos los rebotes
    //con los bordes, el paddle y los ladrillos
    public void run() {

        while(isAlive) {

            xBall.suma(iIncX);
            yBall.suma(iIncY);

            int xPos = xBall.getInt();
            int yPos = yBall.getInt();

            // Edges are tested by exact equality with the position after the step.
            if( xPos == 0)
                iIncX.mult(new Float(-1,0));
            if( yPos == 0)
                iIncY.mult(new Float(-1,0));

            if( xPos + iRad == DrawingZone.wScreen )
                iIncX.mult( new Float(-1,0) );

            // The bottom limit is where the ball meets the paddle; a miss stops this ball.
            if( yPos + iRad == DrawingZone.hScreen - 17 )
                    if( !DrawingZone.Paddle.golpea(this) )
                        stop();

            DrawingZone.iPuntos +=   Bricks.checkBricks(this);

            try {
                // iSpeed is the pause per step in ms, so lowering it makes the ball faster.
                thread.sleep(iSpeed);
            } catch (InterruptedException e) { }
        }

    }

}
