package galneFen;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

//Esta clase implementa el raqui (la barra). Implementamos un hilo para su mantenimiento
public class Paddles implements Runnable{

    private boolean alive;   //Es un boolean que controla que el hilo esté activo
    public boolean bIman = false;   //Es un boolean para ver si el raqui tiene iman o no
    public int xPaddle = 0;         //La posición relativa de la X en la pantalla del raqui
    public int xIncPaddle = 0;      //El movimiento horizontal del raqui hacia la derecha o izquierda
    public int wPaddle = 20;        //El aancho de la barra
    public int iSpeed = 25;         //La velocidad del paddle
    /**
     * Balls held on the paddle; they follow its movement until pushBalls releases them.
     */
    private Vector vBalls = new Vector();  //vector de bolas a rebotar
    private Thread thread;          //El objeto hilo
    
    //Constructor
    public  Paddles() {

        alive = true;

        thread = new Thread(this);
        thread.start();

    }

    //Metodo para pintar la barra.
    public void paintPaddle( Graphics g) {

        // Drawn 4 px tall from the origin paint translates to; a magnet paddle shows a middle
        // line.
        g.drawRect(xPaddle, 0, wPaddle, 4);
        if( bIman ){

            g.drawLine(xPaddle, 2, xPaddle+wPaddle, 2);

        }

    }

    //Metodo para coger una bola e integrarla en el vector de bolas.
    public void getBall( Balls oBall ){

        // Zero increments freeze the ball while keeping the old ones for unsetIncs.
        oBall.setIncs(new Float(), new Float());
        oBall.xBall = new Float( xPaddle + wPaddle/2  ,0); //La ponemos en el centro de la barra
        vBalls.addElement(  oBall );

    }

    //Metodo para sacar todas las bolas del vector
    public void pushBalls(){

        Enumeration enumeration = vBalls.elements();

        while (enumeration.hasMoreElements()) {

            Balls oBall = (Balls) enumeration.nextElement();

            // Restores the increments saved when the ball was held.
            oBall.unsetIncs();
            
        }

        // Emptied after the loop: removing inside it would skip the next held ball.
        vBalls.removeAllElements();

    }

    //El método cuando una bola golpea esta barra
    public boolean golpea(Balls oBall){

            // Ball centre relative to the paddle's left end; 0 to wPaddle counts as a hit.
            int xBallRel = oBall.xBall.getInt() + oBall.iRad/2 - xPaddle;
    
            if(  xBallRel >= 0 && xBallRel <= wPaddle ){
                                     
                // Offset from the paddle centre over half its width, from -1.0 to 1.0: with
                // wPaddle 20 and xBallRel 15, 5 / 10 gives 0.5.
                Float fBallRelCenPad = Float.div( new Float( xBallRel - wPaddle/2,0), new Float(wPaddle/2,0) );

                // Flips the vertical direction and steps, then the horizontal speed is replaced by
                // that ratio, so a centre hit goes straight up.
                oBall.setIncs( new Float(1,0), new Float(-1,0) );
                oBall.setIncX( fBallRelCenPad );

                // With the magnet the ball stays frozen on the paddle until FIRE.
                if( bIman ){

                    oBall.setIncs(new Float(), new Float());
                    vBalls.addElement(  oBall );

                }

                return true;               

            }

            return false;

    }

    //Metodo para saber si hemos pillado un regalo. Nos viene un x 
    public boolean getGift( int x){

        // Gifts are 5 px wide; any overlap with the paddle counts as caught.
        if(  x + 5 >= xPaddle && x <= xPaddle + wPaddle )
            return true;
        return false;
    }
    
    //Método que controla el hilo del raqui
     public void run() {

         while(alive) {

             //cogemos el control de todas las bolas que están en la barra.
             Enumeration enumeration = vBalls.elements();

             // Si el raqui no está ya en la esquina, lo movemos según el incremento. Y colocamos también las bolas
             if(   xPaddle > 0 && xIncPaddle < 0 ||
                   xPaddle + wPaddle < DrawingZone.wScreen && xIncPaddle > 0 ) {

                 // Moves only away from an edge it has reached. Held balls move with it and are
                 // kept just above the paddle line.
                 xPaddle += xIncPaddle;

                 // Locked, so FIRE cannot empty the vector in the middle of the loop.
                 synchronized (vBalls) {
                     while (enumeration.hasMoreElements()) {

                         Balls oBall = (Balls) enumeration.nextElement();

                         oBall.xBall.suma( new Float(xIncPaddle,0));
                         oBall.yBall = new Float( DrawingZone.hScreen - 17 - oBall.iRad-1,0);

                       }
                 }

             }

            try {
                thread.sleep(iSpeed); //Duerme al hilo (control de velocidad del raqui).
            } catch (InterruptedException e) { alive=false;}

            }
    }
    
}
