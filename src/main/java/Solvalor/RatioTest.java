/*
 * Prints the pitch name Ratio derives from the ratio 7/1.
 */
package Solvalor;

public class RatioTest {
    public RatioTest() {
        this.main(null);
    }

    public static void main(String[] args) {
        System.out.println((new Ratio("7/1").getPitchName()));
    }
}
