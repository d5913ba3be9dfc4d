/*
 * Form shown when a game ends, saying why it ended and giving the score passed in; it is its own
 * listener, and its two commands either quit the app or start again.
 */
package galneFen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

//Formulario que se muestra al acabar la partida
public class GameOver extends Form implements CommandListener {

    public GameOver(int iPuntos) {

       super("Game Over");

       try {

            setCommandListener(this);
            addCommand(new Command("Exit", Command.EXIT, 1));
            // Typed HELP, so commandAction tells it from Exit by that type.
            addCommand(new Command("New Game", Command.HELP, 1));

            // DrawingZone.newLevel sets iLevel to -1 only after the last level, so -1 means all
            // levels were cleared; otherwise lives ran out.
            if( DrawingZone.iLevel == -1 )
                append("Acabaste todas las pantallas.\n");
            else
                append("Perdiste tus vidas.\n");

            append("Puntuación obtenida: " + iPuntos);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    public void commandAction(Command command, Displayable displayable) {

        if ( command.getCommandType() == Command.EXIT) {

             Main.quitApp();

        } else if (command.getCommandType() == Command.HELP) {

             Main.instance.startApp();
             
        }
        
    }

}
