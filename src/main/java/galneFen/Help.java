/*
 * Help form with game tips; it keeps the displayable that opened it and shows that one again on
 * Back.
 */
package galneFen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Help extends Form implements CommandListener {

     private Displayable d = null;

     public Help(Displayable d) {
         super("Help");
         // DrawingZone passes itself here, so Back returns to the game canvas.
         this.d = d;
         try {
              setCommandListener( this );
              addCommand( new Command("Back", Command.BACK,1));
              // The colours named in these tips match giftsColors in Gifts (1 green, 2 blue, 3
              // red) and the fire ball colour in Balls.
              append("Algunos ladrillos necesitan mas de un golpe para romperse, su escudo se irá tornando blanco, hasta que al romperse dejan caer un regalo.\n");
              append("La bola de fuego (roja) atraviesta todos los ladrillos y se encuentra escondida.\n");
              append("Otros posibles regalos son vida extra (verde) y saltar de nivel (azul).\n");
              append("La información superior son: puntos, nivel y vidas restantes.\n");

          } catch (Exception e) {

              e.printStackTrace();

          }

    }

    public void commandAction(Command command, Displayable displayable) {
         // Back is the only command added; it reshows the stored screen.
         if( command.getCommandType() == Command.BACK )
             Display.getDisplay(Main.instance).setCurrent( d );
    }

}
