package galneFen;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

//Clase que implementa los ladrillos del juego
public class Bricks{

    private int xBrick;     //X position of the brick.
    private int yBrick;     //Y position of the brick.
    private int tBrick;     //Type of the brick.
    private int tGifts;     //Type of gift.
    /**
     * Starts equal to the type, so a type 3 brick needs three hits. It also indexes
     * armouredColors, and the brick is removed at 0.
     */
    private int nArmour;    //Real number of hits to get a brick down.
    private static Vector vBricks = new Vector();   //vector where all the bricks are saved
    /**
     * Shared by every brick; must be set before createBrick, which multiplies grid cells by them.
     */
    public static int iWidth;
    public static int iHeight;
    public static int[] armouredColors={0xFFFFFF,0xDDDDDD,0xBBBBBB,0x999999};

    //Constructor -- Set all vars
    public Bricks(int x,int y, int t, int g) {

        xBrick  = x;
        yBrick  = y;
        tBrick  = t;
        tGifts  = g;
        nArmour = t;

    }

    //clear all the vector of bricks
    public static void clearBricks(){
         vBricks.removeAllElements();
    }

    //Paint all the bricks
    public static void paintBricks(Graphics g) {

         Enumeration enumeration = vBricks.elements();

         // Locked, so a ball thread cannot take a brick out in the middle of the loop.
         synchronized (vBricks) {
             while (enumeration.hasMoreElements()) {

                  Bricks oBrick = (Bricks) enumeration.nextElement();

                  // Fill colour depends on the type and the outline on remaining armour. Types other
                  // than 1 to 3 are not drawn but still collide.
                  if( oBrick.tBrick == 1 ){
                  
                      g.setColor(0xABCDEF);
                      g.fillRect(oBrick.xBrick, oBrick.yBrick, iWidth, iHeight);

                      g.setColor(armouredColors[oBrick.nArmour]);
                      g.drawRect(oBrick.xBrick, oBrick.yBrick, iWidth, iHeight);

                   }

                   else if( oBrick.tBrick == 2 ){

                       g.setColor(0xFFFFCC);
                       g.fillRect(oBrick.xBrick, oBrick.yBrick, iWidth, iHeight);

                       g.setColor(armouredColors[oBrick.nArmour]);
                       g.drawRect(oBrick.xBrick, oBrick.yBrick, iWidth, iHeight);

                    }

                   else if(oBrick.tBrick == 3){
                       g.setColor(0x99CC99);
                       g.fillRect(oBrick.xBrick, oBrick.yBrick, iWidth, iHeight);

                       g.setColor(armouredColors[oBrick.nArmour]);
                       g.drawRect(oBrick.xBrick, oBrick.yBrick, iWidth, iHeight);

                   }

              }
         }

    }

    //Metodo que comprueba si la bola ha chocado con el ladrillo
    public static int checkBricks(Balls oBall){
    
           int ptos = 0;
    
           // x and y are the ball's top-left corner, and iRad is used as its diameter.
           int x = oBall.xBall.getInt();        //La X izquierda del aprte superior izquierdo de la bola.
           int y = oBall.yBall.getInt();        //La Y de la parte superior izquierdo de la bola.
           int r = oBall.iRad;                  //El radio de la bola.
    
           // Set by any brick hit and used only to steer non-fire balls, so a fire ball passes
           // through while still damaging bricks.
           boolean bChangeIncX = false;         //Para saber si la bola ha rebotado en un lateral del ladrillo
           boolean bChangeIncY = false;         //Para saber si la bola ha rebotado arriba o abajo del ladrillo
    
           // With x = 40 and r = 5, the centre is 42 and the right edge 45.
           int xCenter  = x + r/2;              //X centro de la bola
    
           int xRight   = x + r;                //Parte de la derecha de la bola
           int xLeft    = x;                    //Parte de la izquierda de la bola
    
           int yCenter  = y + r/2;              //Y centro de la bola
    
           int yTop     = y;                    //Parte de arriba de la bola
           int yBottom  = y + r;                //Parte de abajo de la bola

           int xBrick1,xBrick2,yBrick1,yBrick2;
    
           //for all the bricks, on a copy: destroyBrick takes bricks out of vBricks, which would
           //skip the next one
           Vector vCopy = new Vector();
           Enumeration enumeration = vBricks.elements();
           synchronized (vBricks) {
               while (enumeration.hasMoreElements())
                   vCopy.addElement(enumeration.nextElement());
           }
           enumeration = vCopy.elements();
    
           while (enumeration.hasMoreElements()) {
    
               // Only one side counts per brick, but the two flags gather across all bricks, so
               // touching the side of one brick and the top of another gives a corner bounce.
               boolean bToc = false;
    
               Bricks oBrick = (Bricks) enumeration.nextElement();

               xBrick1 = oBrick.xBrick;
               xBrick2 = xBrick1 + iWidth;
               yBrick1 = oBrick.yBrick;
               yBrick2 = yBrick1 + iHeight;
    
               //si choca con la parte izquierda del ladrillo
               if (xRight >= xBrick1 && xLeft < xBrick1 && yCenter >= yBrick1 && yCenter <= yBrick2){

                   bToc = true;
                   bChangeIncX = true;

               }
    
               //si choca con la parte derecha del ladrillo
               else if (xLeft <= xBrick2 && xRight > xBrick2 && yCenter >= yBrick1 && yCenter <= yBrick2){

                   bToc = true;
                   bChangeIncX = true;

               }
    
               //si choca con la parte superior del ladrillo
               else if (yBottom >= yBrick1 && yTop < yBrick1 && xCenter >= xBrick1 && xCenter <= xBrick2){

                   bToc = true;
                   bChangeIncY = true;

               }
    
               //si choca con la parte inferior del ladrillo
               else if (yTop <= yBrick2 && yBottom > yBrick1 && xCenter >= xBrick1 && xCenter <= xBrick2){

                   bToc = true;
                   bChangeIncY = true;

               }
    
               // Every hit shortens the ball's pause by 1 ms, down to 10 ms, and scores the type
               // times 10. Points are per hit, so a type 3 brick gives 90 before it falls.
               if(bToc){

                   //Establecemos una velocidad mínima, fina que valga.
                   if( oBall.iSpeed > 10 )
                       oBall.iSpeed--;  //Incrementamos la velocidad de la bola
                   ptos +=  oBrick.tBrick * 10; //calculamos los puntos del ladrillo
                   oBrick.destroyBrick();

               }

           }

           // Si el tipo de bola no es de fuego lance los rebotes. sino, sólo destruye ladrillos
           if( oBall.iType != 1 ){

               //rebotes por esquinas
               if( bChangeIncX && bChangeIncY )
                   oBall.setIncs( new Float(-1,0),  new Float(-1,0) );

               //rebote por arriba o debajo
               if( !bChangeIncX && bChangeIncY )
                   oBall.setIncs( new Float(1,0), new Float(-1,0) );
    
               //rebote por el lado 
               if( bChangeIncX && !bChangeIncY )
                   oBall.setIncs( new Float(-1,0), new Float(1,0));
    
           }

           return ptos;
    
    }

    //Creación de un ladrillo
    public static void createBrick(int x, int y, int t, int g){
        // x and y are grid cells: x = 2 with iWidth = 20 places the brick at 40 px.
        vBricks.addElement(new Bricks(x*iWidth, y*iHeight, t, g) );
    }

    //Cuando una bola ha golpeado el ladrillo, se encarga de saber cuándo se tiene
    //que destruir
    public void destroyBrick(){

         // When the last brick falls a new level starts and its gift is not dropped; tGifts 0
         // means no gift.
         nArmour --;        //Le quitamos una vida
         //cuando su vida llega a cepro eliminamos el ladrillo y vemos si toca crear un 2do nivel
         //sino habría que ver si es necesesario un regalo.
         if( nArmour == 0){
                 
             vBricks.removeElement( this );
             if( vBricks.isEmpty() )
                 DrawingZone.newLevel();
             else if( tGifts != 0 )
                 Gifts.newGift(xBrick,yBrick,tGifts);//Creamos el regalo

         }     

    }

}
