package galneFen;

//Esta clase implementa un objeto numéro Float. Hemos tenido que implementarlo así, porque
//este soporta los números reales.
class Float {

    private int Int;        //Parte Entera del numero float.
    private int Dec;        //Parte Fraccionaria del número float.
    /**
     * Fixed point with one decimal: 1.5 is stored as 15 and -1 as -10.
     */
    private int iFloat;     //Valor del número multiplicado por 10 (un decimal).

    //Constructor basico. El número está a 0,0.
    public Float(){

        iFloat=0;

    }

    //Creación del número float a base de dos enteros, parte entera y parte fraccionaria.
    //El numero resultado será Int.Dec;
    public Float(int Int, int Dec){

        // Dec is added without regard to the sign of Int, so Float(-1, 5) stores -5, which reads
        // as -0.5.
        iFloat = Int*10+Dec;

    }

    //devolvemos la parte Entera del numero.
    public int getInt(){

        // Integer division truncates toward zero, so for -15 getInt gives -1 and getDec gives -5.
        return iFloat/10;

    }

    //devolvemos la parte fraccionaria del numero.
    public int getDec(){

        return iFloat%10;

    }

    //sumamos dos números Float.
    public static Float suma(Float a, Float b) {

        // 1.7 + 2.5: the decimals make 12, which carries 1 and leaves 2, then 1 + 1 + 2 gives 4.2.
        int Dec = a.getDec() + b.getDec();      //sumamos las fraccionarias
        int Int = Dec / 10;                     //Vemos si hay que llevar algún numero a la parte entera
        Dec = Dec % 10;                         //Colocamos correctamente la fraccionaria de la suma
        Int += a.getInt() + b.getInt();         //Sumamos la parte Entera de los números.
        return new Float(Int, Dec);             //Devolvemos el Float resultado de la suma.

    }

    //Restamos dos números Floats.
    public static Float resta(Float a, Float b) {

        // 3.2 - 1.5 borrows: decimal 10 + 2 - 5 = 7, whole 3 - 1 - 1 = 1, giving 1.7.
        int Dec = 0;
        int Int = 0;

        //Si la parte fraccionaria del primero es menor que la del segundo
        if(a.getDec() < b.getDec()){
             Dec =  10+a.getDec()-b.getDec(); //la parte fraccionaria del resultado será 10 + la parte de resta menos la
                                              //parte fraccionaria de la resta.
             Int = a.getInt() - b.getInt() - 1; //Enteor resultante
        } else {
            Dec = a.getDec() - b.getDec(); //Resta de la parte fraccionaria.
            Int = a.getInt() - b.getInt();
        }

        return new Float(Int, Dec);         //Devolvemos el resultado como un nuevo Float.

    }

    //Multiplicación de dos números Float. Se redondea para bajo cuando la parte fraccionaria es
    //menor de 5 y se redondea para alto cuando es superior.
    public static Float mult(Float a, Float b) {

          int IntA = a.iFloat;       //Tomamos un flotante desde su parte entera
          int IntB = b.iFloat;       //Tomamos el otro float desde su parte entera
          // The product has two decimals: 1.5 times 1.5 is 225. Its last digit is not above 5, so
          // it drops to 22, or 2.2. A negative product never rounds up, since its remainder is not
          // positive.
          int IntR = IntA * IntB;    //
          if( IntR%10 > 5 )          //si el redondeo es superior a 5 porque el 3º dígito es mayor que 5(recordemos estamos trabajando sin exponente)
              IntR += 10;            //Redondeamos para alto.
          IntR /= 10;                //hacemos una pasada por el digito redondeador
          return new Float( IntR/10, IntR%10 ); //Devolvemos el resultado como una parte Entera y Decimal.

    }

    //Divisón entre valores Float. Luego se tendrá que volver a normalizar
    public static Float div(Float a, Float b) {

        // a is scaled by 10 so the quotient keeps one decimal: 0.5 / 1.0 is 50 / 10 = 5, or 0.5. A
        // zero divisor throws ArithmeticException.
        int IntA = a.iFloat * 10; //forzamos un exponente superior para salvaguardar el redondeo de resultados
        int IntB = b.iFloat;
        int IntR = IntA / IntB;
        return new Float( IntR/10, IntR%10 );  //Devolvemos el resultado como Float.

    }

    //Suma como método
    public void suma(Float b) {

        // Adds the scaled values directly, so no carry step is needed.
        this.iFloat += b.iFloat;

    }

    //resta a este número el número Float BColocamos el flotante A en el valor de Aa-B
    public void resta(Float b) {

        this.iFloat -= b.iFloat;

    }

    //multiplica por este número
    public void mult(Float b) {

          int IntA = this.iFloat;
          int IntB = b.iFloat;
          // Same rounding as the static mult, stored in place. Multiplying by -1.0 negates
          // exactly, and by new Float() gives zero.
          int IntR = IntA * IntB;
          if( IntR%10 > 5 )
              IntR += 10;
          this.iFloat = IntR/10;

    }

    //Para que nos lea de forma natural el Flotante. Estamos sobrecargando el método toString
    //y ahora devolveremos parte entera y fracc separadas por un punto, que es como se lee.
    public String toString(){
        return ""+getInt()+"."+getDec();
    }

}
