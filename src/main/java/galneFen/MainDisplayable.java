/*
 * Plain form with one Exit command that quits through Main.quitApp; it shows a greeting and an
 * item count.
 */
package galneFen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * This class contains all of the code to show a form in the app.
 */
public class MainDisplayable extends Form
    implements CommandListener {

    public MainDisplayable() {
        super("Displayable Title");
        try {
            
            setCommandListener(this);
            addCommand(new Command("Exit", Command.EXIT, 1));
            
            // size() is evaluated before append runs, so it counts only the items present before
            // the greeting is added.
            append("Hola!\nMido:"+size());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void commandAction(Command cmd, Displayable disp) {
        if( cmd.getCommandType() == Command.EXIT ) {
            Main.quitApp();
        }
    }
    
}
