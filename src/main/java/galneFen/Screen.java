package galneFen;

//Clase que contiene las pantallas del juego y coloca sus ladrillos
public class Screen {

    /**
     * One grid per level. In each cell the tens are the brick type (hits needed, 0 for no brick)
     * and the units its gift: 0 none, 1 extra life, 2 skip level, 3 fire ball.
     */
    private static int[][][] aLevels = {
        { {10, 10, 11, 10, 10, 10, 10, 10},
          {10, 20, 10, 10, 20, 10, 13, 10} },
        { {20, 10, 20, 12, 10, 20, 10, 20},
          {10, 30, 10, 10, 10, 10, 30, 10},
          {20, 10, 13, 20, 20, 10, 11, 20} },
        { {30, 20, 30, 20, 20, 30, 20, 30},
          {20, 31, 10, 20, 20, 10, 33, 20},
          {10, 20, 30, 12, 10, 30, 20, 10} }
    };

    public static int iLevels = aLevels.length;    //Número de pantallas del juego

    //Constructor: coloca los ladrillos del nivel iLevel, con una fila de ladrillos a lo ancho del canvas
    public Screen(int wScreen, int hScreen, int iLevel) {

        int[][] aGrid = aLevels[iLevel];

        // The skip-level gift starts a level while bricks of the old one stand.
        Bricks.clearBricks();       //Borramos los ladrillos que quedaran
        Bricks.iWidth  = wScreen / aGrid[0].length;
        Bricks.iHeight = hScreen / 20;

        for( int y = 0; y < aGrid.length; y++ )
            for( int x = 0; x < aGrid[y].length; x++ )
                if( aGrid[y][x] >= 10 )
                    // One empty row is left above the bricks.
                    Bricks.createBrick(x, y + 1, aGrid[y][x] / 10, aGrid[y][x] % 10);

    }

}
