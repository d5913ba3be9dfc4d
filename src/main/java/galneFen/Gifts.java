package galneFen;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

//Los regalos se generan cuando una bola dé dado a un ladrillo y se creen regalos
//en él 
public class Gifts implements Runnable {

    private int xGift;      //La X absoluta del regalo
    private int yGift;      //La Y absoluta del regalo
    /**
     * Also indexes giftsColors, so it must be 0 to 3.
     */
    private int tGift;      //El tipo de regalo. 1: vida extra, 2: saltar nivel, 3: bola de fuego
    private Thread thread;  //El hilo del regalo
    private static Vector vGifts = new Vector();   //El vector de regalos del juego
    
    public static int[] giftsColors = {0x000000, 0x00FF00, 0x0000FF, 0xB00000}; //son los colores posibles de los regalos
    private boolean isAlive=true;

    //Constructor
    public Gifts(int x, int y, int t ) {

        xGift = x;
        yGift = y;
        tGift = t;
        
        // Every gift runs its own thread from the moment it is built.
        thread = new Thread(this);
        thread.start();

    }

    //Método static para crear ni nuevo regalo
    public static void newGift(int x, int y, int t){

        vGifts.addElement(new Gifts(x,y,t));

    }

    //Método static para borrar todos los regalos.
    public static void clearGifts(){
        

        Enumeration enumeration = vGifts.elements();

        //bucle para detener los hilos de todos los regalos
        while (enumeration.hasMoreElements()) {

             Gifts oGift = (Gifts) enumeration.nextElement();
             // Threads end at their next loop check.
             oGift.isAlive = false;

         }

        vGifts.removeAllElements();
        
    }

    //Método static para pintar todos los regalos
     public static void paintGifts(Graphics g) {

          Enumeration enumeration = vGifts.elements();

          // Locked, so a gift thread cannot take its gift out in the middle of the loop.
          synchronized (vGifts) {
              while (enumeration.hasMoreElements()) {

                  Gifts oGift = (Gifts) enumeration.nextElement();
                  g.setColor(0);
                  // A 5 px black circle with a 3 px one in the gift colour inside.
                  g.fillArc(oGift.xGift,oGift.yGift,5,5,0,360);
                  g.setColor(giftsColors[oGift.tGift]);
                  g.fillArc(oGift.xGift,oGift.yGift,3,3,0,360);
                  g.setColor(0); //renegrizamos

              }
          }

    }

    //El método controlador del hilo del regalo. Nos encargamos de mover el regalo
    //y vigilar el choque con el regalo
    public void run(){

        while (isAlive){
            yGift ++;
            // Exact equality, so the paddle test runs once per gift as it passes that row.
            if( yGift == DrawingZone.hScreen - 22){

                if( DrawingZone.Paddle.getGift(xGift) ){

                    if( tGift == 1 ){
                        DrawingZone.oMsg = new Mensajes("Extra Life");
                        DrawingZone.iLifes ++;
                    } else if ( tGift == 2 ){
                        DrawingZone.oMsg = new Mensajes("Skip Level");
                        DrawingZone.newLevel();
                    } else if ( tGift == 3 ){

                        DrawingZone.oMsg = new Mensajes("Fire ball");
                        DrawingZone.setFireBall();
                        
                    }

                }

                // Removed whether caught or not, so it is no longer painted, and its thread ends.
                vGifts.removeElement( this );
                isAlive = false;

            }

            try {
                // Falls 1 px every 25 ms.
                thread.sleep(25);
            } catch (InterruptedException e) {isAlive = false;}
        }
    }
}
