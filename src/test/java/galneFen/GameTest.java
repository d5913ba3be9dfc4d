/*
 * Drives the real game through MicroEmulator's Headless host. Each test starts Main afresh, then
 * steers it by calling the canvas key handlers and the current screen's commandAction directly,
 * and moves the ball by writing its coordinates. State is read from DrawingZone's and Main's
 * statics and, by reflection, from the private vectors of balls, bricks and gifts. The game runs
 * on its own threads, so every check polls through waitFor instead of asserting at once.
 */
package galneFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

//Pruebas de las jugadas: el juego real arrancado por el host Headless de MicroEmulator
public class GameTest {

    /**
     * The system class loader lets the tests' references to Main, DrawingZone, Bricks and the rest
     * reach the same static fields the running game uses.
     */
    private static final String[] ARGS = {"--appclassloader", "system", "galneFen.Main"};

    //Arranca el MIDlet como lo hace el host (cerrando antes el de la prueba anterior) y espera al primer nivel
    @Before
    public void startGame() throws Exception {

        // Only a game that is still running is quit. After an Exit test, Main.instance is no
        // longer the current MIDlet.
        if (Main.instance != null && MIDletBridge.getCurrentMIDlet() == Main.instance)
            Main.quitApp();
        Headless.main(ARGS);
        // 16 is the brick count of the first level, two rows of eight filled cells. The canvas
        // being current shows startApp has finished.
        waitFor("first level", () -> vector(Bricks.class).size() == 16 && current() == Main.oGame);

    }

    @Test
    public void startShowsNewGameWithHeldBall() throws Exception {

        assertNewGame();
        Balls oBall = ball();
        int y = oBall.yBall.getInt();
        // Without a FIRE press the ball stays held, so its height is unchanged 200 ms later.
        Thread.sleep(200);
        assertEquals("held on the paddle", y, oBall.yBall.getInt());

        // A skip-level gift left falling must be removed when another game starts.
        Gifts.newGift(80, 20, 2);
        startGame();                                    //otra partida: el regalo que caía se borra
        assertEquals(0, vector(Gifts.class).size());

    }

    @Test
    public void paddleMovesWhileKeyIsDownAndStopsAtEdges() throws Exception {

        Paddles oPaddle = DrawingZone.Paddle;
        Balls oBall = ball();
        int x = oPaddle.xPaddle;
        press(Canvas.RIGHT);
        waitFor("moves right", () -> oPaddle.xPaddle > x + 3);
        // The held ball is kept centred on the paddle, within one pixel.
        assertEquals("ball follows", oPaddle.xPaddle + oPaddle.wPaddle / 2, oBall.xBall.getInt(), 1);
        release(Canvas.RIGHT);
        int xStop = oPaddle.xPaddle;
        Thread.sleep(200);
        assertEquals(xStop, oPaddle.xPaddle);

        // Starting three pixels from the right edge, holding RIGHT must stop exactly at wScreen
        // minus the paddle width and stay there.
        oPaddle.xPaddle = DrawingZone.wScreen - oPaddle.wPaddle - 3;
        press(Canvas.RIGHT);
        waitFor("right edge", () -> oPaddle.xPaddle == DrawingZone.wScreen - oPaddle.wPaddle);
        Thread.sleep(200);
        assertEquals(DrawingZone.wScreen - oPaddle.wPaddle, oPaddle.xPaddle);
        release(Canvas.RIGHT);

        // The same at the left edge, where xPaddle must stop at 0.
        oPaddle.xPaddle = 3;
        press(Canvas.LEFT);
        waitFor("left edge", () -> oPaddle.xPaddle == 0);
        Thread.sleep(200);
        assertEquals(0, oPaddle.xPaddle);
        release(Canvas.LEFT);

    }

    @Test
    public void fireLaunchesBallUp() throws Exception {

        for (int i = 0; i < 10; i++)
            press(Canvas.FIRE);                         //el raqui queda sin bolas
        show(new GameOver(0));
        Main.oGame.start();                             //dos partidas sin lanzar: el raqui guarda dos bolas
        // The command is chosen on the GameOver screen, as a player would after losing.
        choose("New Game");
        assertNewGame();
        Balls oBall = ball();
        int y = oBall.yBall.getInt();
        press(Canvas.FIRE);
        // A smaller yBall means the launched ball is moving up the screen.
        waitFor("ball moves up", () -> oBall.yBall.getInt() < y - 3);

    }

    @Test
    public void ballBouncesOffWallsAndPaddleAndBreaksBricks() throws Exception {

        Balls oBall = launch();
        Bricks.clearBricks();
        Bricks.createBrick(0, 0, 1, 0);                 //un ladrillo que queda
        Bricks.createBrick(3, 5, 2, 0);                 //66..88 x 40..48, dos golpes

        // The ball goes up and right: first the right wall, then the top.
        place(oBall, DrawingZone.wScreen - 8, 60);
        // Once x drops below the starting point, the ball has turned back from the right wall.
        waitFor("right wall", () -> oBall.xBall.getInt() < DrawingZone.wScreen - 8);
        place(oBall, 120, 3);
        waitFor("top", () -> oBall.yBall.getInt() > 3);

        // Falling onto the paddle it goes up again and no life is lost.
        DrawingZone.Paddle.xPaddle = 100;
        place(oBall, 105, DrawingZone.hScreen - 25);
        // Rising above the drop point shows the paddle sent the ball back up.
        waitFor("paddle", () -> oBall.yBall.getInt() < DrawingZone.hScreen - 26);
        assertEquals(3, DrawingZone.iLifes);

        // Each hit of the type 2 brick scores 20; it falls at the second.
        place(oBall, 72, 52);
        waitFor("first hit", () -> DrawingZone.iPuntos == 20);
        // Two bricks remain: the far one, and the hit one that needs one more hit.
        assertEquals(2, vector(Bricks.class).size());
        place(oBall, 72, 30);                           //ahora baja
        waitFor("second hit", () -> DrawingZone.iPuntos == 40);
        assertEquals(1, vector(Bricks.class).size());

    }

    @Test
    public void brokenBrickDropsGiftsThatThePaddleCatches() throws Exception {

        Balls oBall = launch();
        Bricks.clearBricks();
        Bricks.createBrick(0, 0, 1, 0);
        // A type 1 brick carrying gift 1, so a single hit breaks it and drops an extra-life gift.
        Bricks.createBrick(3, 5, 1, 1);
        place(oBall, 72, 52);
        waitFor("gift dropped", () -> vector(Gifts.class).size() == 1);

        // Gifts given just above the paddle row are caught in a few steps.
        int x = DrawingZone.Paddle.xPaddle;
        int y = DrawingZone.hScreen - 25;
        Gifts.newGift(x, y, 1);
        // The gift's private thread is read so the next gift is given only after this one has
        // finished.
        Field f = Gifts.class.getDeclaredField("thread");
        f.setAccessible(true);
        Thread oThread = (Thread) f.get(vector(Gifts.class).lastElement());
        waitFor("extra life", () -> DrawingZone.iLifes == 4);
        waitFor("gift thread ends", () -> !oThread.isAlive());
        Gifts.newGift(x, y, 3);
        waitFor("fire ball", () -> oBall.iType == 1);
        Gifts.newGift(x, y, 2);
        // 24 is the brick count of the second level, three full rows of eight.
        waitFor("skip level", () -> DrawingZone.iLevel == 1 && vector(Bricks.class).size() == 24);
        // Moving to another level replaces the ball, so the old reference is no longer first.
        assertNotSame(oBall, ball());

    }

    @Test
    public void lostBallCostsLifeAndLastOneEndsGame() throws Exception {

        Balls oBall = launch();
        // With the paddle at the far left, a ball dropped at x 100 misses it.
        DrawingZone.Paddle.xPaddle = 0;
        drop(oBall);
        // A lost ball costs one life and is replaced by a new held ball.
        waitFor("new ball", () -> DrawingZone.iLifes == 2 && vector(Balls.class).size() == 1
                && ball() != oBall);

        // With one life left, the next lost ball ends the game.
        DrawingZone.iLifes = 1;
        drop(launch());
        waitFor("game over", () -> current() instanceof GameOver);
        assertEquals("Perdiste tus vidas.\n", text(0));
        assertEquals("Puntuación obtenida: 0", text(1));
        choose("New Game");
        assertNewGame();

    }

    @Test
    public void lastBrickBringsNextLevelAndLastLevelEndsGame() throws Exception {

        Balls oBall = launch();
        Bricks.clearBricks();
        Bricks.createBrick(3, 5, 1, 0);
        place(oBall, 72, 52);
        // Breaking the last brick loads level 1 and scores that brick's 10 points.
        waitFor("next level", () -> DrawingZone.iLevel == 1 && vector(Bricks.class).size() == 24);
        assertNotSame(oBall, ball());
        assertEquals(10, DrawingZone.iPuntos);

        // On the last level, clearing its last brick ends the game instead of loading another one.
        DrawingZone.iLevel = Screen.iLevels - 1;
        oBall = launch();
        Bricks.clearBricks();
        Bricks.createBrick(3, 5, 1, 0);
        place(oBall, 72, 52);
        waitFor("game over", () -> current() instanceof GameOver);
        assertEquals("Acabaste todas las pantallas.\n", text(0));
        assertTrue(text(1).startsWith("Puntuación obtenida: "));
        choose("New Game");
        assertNewGame();

    }

    @Test
    public void helpShowsAndBackReturnsToGame() throws Exception {

        choose("Ayuda");
        waitFor("help", () -> current() instanceof Help);
        choose("Back");
        waitFor("game", () -> current() == Main.oGame);

    }

    @Test
    public void exitQuitsFromGameGameOverAndMainDisplayable() throws Exception {

        // After Exit, the host's current MIDlet is no longer this game's instance.
        choose("Exit");
        assertNotSame(Main.instance, MIDletBridge.getCurrentMIDlet());

        // Each later case starts a game again, since Exit has ended the previous one.
        startGame();
        show(new GameOver(0));
        choose("Exit");
        assertNotSame(Main.instance, MIDletBridge.getCurrentMIDlet());

        startGame();
        show(new MainDisplayable());
        choose("Exit");
        assertNotSame(Main.instance, MIDletBridge.getCurrentMIDlet());

    }

    @Test
    public void mainDisplayableShowsGreeting() throws Exception {

        show(new MainDisplayable());
        assertEquals("Hola!\nMido:0", text(0));

    }

    //Partida nueva en el canvas: 0 puntos, nivel 0, 3 vidas, los ladrillos del primer nivel y una bola
    private static void assertNewGame() throws Exception {

        // Waits for the canvas with the 16 first-level bricks and one ball before checking the
        // counters.
        waitFor("new game", () -> current() == Main.oGame && vector(Bricks.class).size() == 16
                && vector(Balls.class).size() == 1);
        assertEquals(0, DrawingZone.iPuntos);
        assertEquals(0, DrawingZone.iLevel);
        assertEquals(3, DrawingZone.iLifes);

    }

    //Elige el comando de la pantalla actual por su etiqueta
    private static void choose(String sLabel) throws Exception {

        Displayable oCurrent = current();
        // Reads the current screen's commands through Displayable's getCommands by reflection. It
        // then calls the screen's own commandAction with the matching command, which requires the
        // screen to be its own CommandListener.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        for (Object o : (Vector) m.invoke(oCurrent))
            if (((Command) o).getLabel().equals(sLabel)) {
                ((CommandListener) oCurrent).commandAction((Command) o, oCurrent);
                return;
            }
        // A screen without that label fails the test at once instead of waiting.
        throw new AssertionError("no command " + sLabel);

    }

    private static void show(Displayable d) throws Exception {

        Display.getDisplay(Main.instance).setCurrent(d);
        // setCurrent may take effect later, so the new screen is awaited.
        waitFor("shown", () -> current() == d);

    }

    //Bola que el raqui ya ha soltado
    private static Balls launch() throws Exception {

        // Waiting for a single ball first makes FIRE launch the ball that ball() returns.
        waitFor("held ball", () -> vector(Balls.class).size() == 1);
        press(Canvas.FIRE);
        return ball();

    }

    //Coloca la bola (que sube hacia la derecha) en x, y
    private static void place(Balls oBall, int x, int y) {

        oBall.xBall = new Float(x, 0);
        oBall.yBall = new Float(y, 0);

    }

    //Hace caer la bola lejos del raqui
    private static void drop(Balls oBall) {

        // setIncs also moves the ball one step, so the position is written after it.
        oBall.setIncs(new Float(1, 0), new Float(-1, 0));
        place(oBall, 100, DrawingZone.hScreen - 25);

    }

    private static Balls ball() {
        // Vector's firstElement throws NoSuchElementException when no ball exists, so callers
        // check the size first.
        return (Balls) vector(Balls.class).firstElement();
    }

    private static void press(int iAction) {
        // getKeyCode maps the game action to the key code of the emulated device.
        Main.oGame.keyPressed(Main.oGame.getKeyCode(iAction));
    }

    private static void release(int iAction) {
        Main.oGame.keyReleased(Main.oGame.getKeyCode(iAction));
    }

    private static Displayable current() {
        return Display.getDisplay(Main.instance).getCurrent();
    }

    private static String text(int i) {
        return ((StringItem) ((Form) current()).get(i)).getText();
    }

    //El vector privado de bolas, ladrillos o regalos
    private static Vector vector(Class c) {

        try {
            // Each class keeps its list under its own field name; any class other than Balls and
            // Bricks is looked up as vGifts.
            Field f = c.getDeclaredField(c == Balls.class ? "vBalls" : c == Bricks.class ? "vBricks" : "vGifts");
            f.setAccessible(true);
            return (Vector) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

    }

    //Espera al estado, con un limite generoso
    private static void waitFor(String sWhat, BooleanSupplier oCond) throws InterruptedException {

        // Polls every 25 ms up to 400 times, about ten seconds, then checks once more so a timeout
        // fails with the state's name.
        for (int i = 0; i < 400 && !oCond.getAsBoolean(); i++)
            Thread.sleep(25);
        assertTrue(sWhat, oCond.getAsBoolean());

    }

}
