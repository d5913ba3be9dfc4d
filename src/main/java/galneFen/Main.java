package galneFen;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//MIDlet que arranca el juego y lo muestra en pantalla
public class Main extends MIDlet {

    public static Main instance;        //Referencia al MIDlet en ejecución
    public static DrawingZone oGame;    //Zona de juego (se crea una sola vez)

    //Constructor del MIDlet
    public Main() {

        instance = this;

    }

    //Arranque del MIDlet; GameOver lo vuelve a llamar para empezar otra partida
    public void startApp() {

        if( oGame == null )
            oGame = new DrawingZone();

        // start sets oMsg, which paint reads, so the game starts before it is shown.
        oGame.start();
        Display.getDisplay(this).setCurrent(oGame);

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    //Metodo para salir del juego
    public static void quitApp() {

        instance.destroyApp(true);
        instance.notifyDestroyed();

    }

}
