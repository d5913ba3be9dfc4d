/*
 * Checks Float's one-decimal arithmetic: the static suma, resta, mult and div return a new value,
 * while the instance forms change the receiver in place. Negative results carry the sign in both
 * the integer and the decimal part.
 */
package galneFen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

//Pruebas de la aritmética de un decimal de Float
public class FloatTest {

    @Test
    public void sumaCarriesAndRestaBorrows() {

        assertEquals("4.2", Float.suma(new Float(1, 7), new Float(2, 5)).toString());
        assertEquals("1.7", Float.resta(new Float(3, 2), new Float(1, 5)).toString());
        // Subtracting the larger value gives -1.7, stored as -1 and -7, not as -2 and 3.
        Float f = Float.resta(new Float(1, 5), new Float(3, 2));      //-1.7
        assertEquals(-1, f.getInt());
        assertEquals(-7, f.getDec());

        f = new Float(1, 7);
        f.suma(new Float(2, 5));
        f.resta(new Float(0, 9));
        assertEquals("3.3", f.toString());

    }

    @Test
    public void multRoundsUpOnlyAboveFive() {

        assertEquals("2.2", Float.mult(new Float(1, 5), new Float(1, 5)).toString());   //2.25
        assertEquals("2.6", Float.mult(new Float(1, 6), new Float(1, 6)).toString());   //2.56

        Float f = new Float(1, 6);
        f.mult(new Float(1, 1));                                                       //1.76
        assertEquals("1.8", f.toString());
        // Multiplying by -1 turns 1.8 into -1.8, again negative in both parts.
        f.mult(new Float(-1, 0));
        assertEquals(-1, f.getInt());
        assertEquals(-8, f.getDec());

    }

    @Test(expected = ArithmeticException.class)
    public void divKeepsOneDecimalAndRefusesZero() {

        assertEquals("0.5", Float.div(new Float(0, 5), new Float(1, 0)).toString());
        assertEquals("0.3", Float.div(new Float(1, 0), new Float(3, 0)).toString());
        // Only this call may throw ArithmeticException. A failed assertion above still fails the
        // test, because AssertionError is not the expected type.
        Float.div(new Float(1, 0), new Float());

    }

}
