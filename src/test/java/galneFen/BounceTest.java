package galneFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

//Pruebas de los rebotes contra ladrillos y raqui, sin el juego en marcha
public class BounceTest {

    private Balls oBall;

    //Ladrillos de 20 x 10; uno lejano queda siempre, para que no se pase de nivel
    @Before
    public void setUp() {

        Bricks.iWidth = 20;
        Bricks.iHeight = 10;
        Bricks.clearBricks();
        Bricks.createBrick(9, 9, 1, 0);
        oBall = new Balls();            //sube hacia la derecha: incrementos 1, -1

    }

    @Test
    public void bricksBounceBallBySideTopAndCorner() {

        Bricks.createBrick(2, 2, 1, 0);                     //40..60 x 20..30
        at(35, 23);                                         //toca el lado izquierdo
        assertEquals(10, Bricks.checkBricks(oBall));
        assertAt(34, 22);                                   //vuelve en X

        Bricks.createBrick(2, 2, 3, 0);
        oBall = new Balls();
        at(45, 15);                                         //toca por arriba
        assertEquals(30, Bricks.checkBricks(oBall));
        assertAt(46, 16);                                   //vuelve en Y
        at(45, 15);
        assertEquals("armour left", 30, Bricks.checkBricks(oBall));

        Bricks.clearBricks();
        Bricks.createBrick(9, 9, 1, 0);
        Bricks.createBrick(2, 2, 2, 0);
        Bricks.createBrick(1, 3, 2, 0);                     //20..40 x 30..40
        oBall = new Balls();
        at(35, 25);                                         //lado del uno y arriba del otro
        assertEquals(40, Bricks.checkBricks(oBall));
        assertAt(34, 26);                                   //vuelve en X e Y

    }

    @Test
    public void fireBallBreaksBricksWithoutBouncing() {

        Bricks.createBrick(2, 2, 1, 0);
        oBall.iType = 1;
        at(35, 23);
        assertEquals(10, Bricks.checkBricks(oBall));
        assertAt(35, 23);
        assertEquals("brick gone", 0, Bricks.checkBricks(oBall));

    }

    @Test
    public void paddleHitsWithinItsWidthAndSetsAngle() {

        Paddles oPaddle = new Paddles();
        oPaddle.xPaddle = 50;                               //50..70, centro 60

        at(68, 100);                                        //centro de la bola en 70
        assertTrue(oPaddle.golpea(oBall));
        assertEquals("1.0", incX());
        at(63, 100);                                        //en 65
        assertTrue(oPaddle.golpea(oBall));
        assertEquals("0.5", incX());
        at(58, 100);                                        //en el centro: sube recta
        assertTrue(oPaddle.golpea(oBall));
        assertEquals("0.0", incX());

        at(69, 100);                                        //en 71
        assertFalse(oPaddle.golpea(oBall));
        at(47, 100);                                        //en 49
        assertFalse(oPaddle.golpea(oBall));

    }

    private void at(int x, int y) {

        oBall.xBall = new Float(x, 0);
        oBall.yBall = new Float(y, 0);

    }

    private void assertAt(int x, int y) {

        assertEquals(x + "," + y, oBall.xBall.getInt() + "," + oBall.yBall.getInt());

    }

    //El incremento X de la bola: setIncs da un paso con él
    private String incX() {

        Float x = new Float(oBall.xBall.getInt(), oBall.xBall.getDec());
        oBall.setIncs(new Float(1, 0), new Float(1, 0));
        return Float.resta(oBall.xBall, x).toString();

    }

}
