package galneFen;

import javax.microedition.lcdui.Graphics;

//Mensajes que se desplazan por la zona superior del juego.
public class Mensajes {

    private int  xPos = 0;              //Posición inicial del mensaje.
    private String sMsg = new String(""); //Mensaje que se quiere imprimir

    public Mensajes(String Msg){

        // Starts at the right edge and moves 2 px left each paint; at 0 the text is cleared and
        // nothing more is drawn.
        xPos = DrawingZone.wScreen; //Inicializamos el mensaje a la derecha de la pantalla.
        sMsg = Msg;

    }

    public void paintMsg(Graphics g){

        if( !sMsg.equals(new String("")) ){

            if(xPos>0)     //Sólo hay que repintar mientras esté el mensaje dentro del canvas
                xPos -= 2;
            else {
                sMsg = "";
            }
                
            //pintamos la zona superior de blanco porque éste será el fondo del mensaje
            g.setColor(255,255,255);
            // The white strip covers the score bar under the moving text.
            g.fillRect(0, 0, DrawingZone.wScreen, 13);
            //Pintamos el mensaje en negro.
            g.setColor(0,0,0);
            g.drawString(sMsg,xPos,0,0 );

        }

    }

}
