package Solvalor;

import java.util.Arrays;
import java.util.Vector;

/**
 * Twelve-tone row built from an ordered pitch-class collection. The row is kept as given, plus a
 * prime form that starts on 0 and a 12x12 matrix, both only valid while isRow is true.
 */
public class ToneRow extends PitchClassSet{
    public static final int NUMBER_OF_TONES = 12;

    byte[] row; //Stores original form of the set
    byte[] primeForm; //Stores prime form of the set
    byte[][] matrix = new byte[12][12];
    RowForm[] comb; //Stored combinatorial row forms
    boolean isRow; //Is the set a "row"?

    /**
     * A null collection or a null element falls into the catch below and leaves an empty, non-row
     * object instead of throwing.
     */
    public ToneRow(Vector vCollection) {
        super(vCollection);
        try { //try create a prime form matrix
            row = new byte[vCollection.size()];
            primeForm = new byte[vCollection.size()];
            for(int i=0; i<vCollection.size(); i++){
                row[i] = ((PitchClass)vCollection.get(i)).getPCNumber();
            }
            // Transposes so the first tone becomes 0, e.g. a row starting on 5 is moved by
            // (12-5)%12 = 7; a row starting on 0 is moved by 0.
            Vector vPitchClasses = super.transposeSet((NUMBER_OF_TONES - row[0])%NUMBER_OF_TONES).getSet();
            for(int i=0; i<vPitchClasses.size(); i++){
                primeForm[i] = ((PitchClass)vPitchClasses.get(i)).getPCNumber();
            }
            // Assigns the field from isRow(); the matrix is built only for rows, so primeForm must
            // be filled before this.
            if(isRow = isRow()){ //If it's a row
                makeMatrix();
            }else{ //Otherwise prime form isn't calculated -- set it to null and throw away the temporary array
                primeForm = null;
            }
        } catch (NullPointerException e) {
            row = new byte[0]; //Create some dead array
            isRow = false; //and ya, it's not a row
            primeForm = null;
        }
    }

    /**
     * Same steps as the constructor. The matrix keeps its old contents when the new set is not a
     * row; the getters check isRow before reading it.
     */
    public void setRow(Vector vCollection) {
        super.setSet(vCollection);
        try { //try create a prime form matrix
            row = new byte[vCollection.size()];
            primeForm = new byte[vCollection.size()];
            for(int i=0; i<vCollection.size(); i++){
                row[i] = ((PitchClass)vCollection.get(i)).getPCNumber();
            }
            Vector vPitchClasses = super.transposeSet((NUMBER_OF_TONES - row[0])%NUMBER_OF_TONES).getSet();
            for(int i=0; i<vPitchClasses.size(); i++){
                primeForm[i] = ((PitchClass)vPitchClasses.get(i)).getPCNumber();
            }
            if(isRow = isRow()){ //If it's a row
                makeMatrix();
            }else{ //Otherwise prime form isn't calculated -- set it to null and throw away the temporary array
                primeForm = null;
            }
        } catch (NullPointerException e) {
            row = new byte[0]; //Create some dead array
            isRow = false; //and ya, it's not a row
            primeForm = null;
        }
    }

    /**
     * A new array on each call; empty after a failed construction.
     */
    public PitchClass[] getRow() {
        PitchClass[] pcrow = new PitchClass[row.length];
        for(int i=0; i<row.length; i++){
            pcrow[i] = PitchClass.getPitchClass(row[i]);
        }
        return pcrow;
    }

    public Vector getRowAsVector() {
        Vector vPCs = new Vector();
        for(int i=0; i<row.length; i++){
            vPCs.add(PitchClass.getPitchClass(row[i]));
        }
        return vPCs;
    }

    //Overwritten so that Prime Form can be stored as a one-dimensional array, but still
    //displayed as an array of PitchClasses
    //If this isn't a Row, return a null array.
    public PitchClass[] getPrimeForm() {
        if(isRow){
            PitchClass[] pcrow = new PitchClass[primeForm.length];
            for(int i=0; i<primeForm.length; i++){
                pcrow[i] = PitchClass.getPitchClass(primeForm[i]);
            }
            return pcrow;
        }
        return null;
    }

    //Returns PitchClass[][] version of the 12x12 matrix of current tone-row
    //If this isn't a Row, return a null array.
    public PitchClass[][] getMatrix(){
        if(isRow){
            PitchClass[][] pcmatrix = new PitchClass[12][12];
            for(int i=0; i<12; i++){
                for(int j=0; j<12; j++){
                    pcmatrix[i][j] = PitchClass.getPitchClass(matrix[i][j]);
                }
            }
            return pcmatrix;
        }
        return (PitchClass[][])null;
    }

    //Is the PitchClassSet a "Row"; ie. a PitchClassSet with 12 elements
    public boolean isRow() {
        if (row.length == 12);
        if (super.sameAbstractSet(new PitchClassSet(new int[]{12,1}))) {
            return true;
        } else {
            return false;
        }
    }

    //Test whether two rows are related by transposition, inversion, retrograde or retrograde-inversion
    public boolean sameAbstractRow(ToneRow tr) {
        if (isTransposition(tr) || isInversion(tr) || isRetrograde(tr) ||
            isRetrogradeInversion(tr)) {
            return true;
        } else {
            return false;
        }
    }


    /**** Transposition-Related Methods ****/

    //Temporarily transpose the tone-row by the factor placed in the transposition
    public RowForm transposeRow(int tValue) {
        // Normalises any int into 0..11, e.g. -1 gives 11 and 13 gives 1.
        return getRowForm("P", (tValue%NUMBER_OF_TONES+NUMBER_OF_TONES)%NUMBER_OF_TONES);
    }

    //Test if two "rows" are related by transposition
    public boolean isTransposition(ToneRow tr) {
        // If tr isn't a row, it can't be related.
        if(tr.getPrimeForm() == null) { //if tr isn't a row, it can't be combinatorially related
            return false;
        }
        // A RowForm is judged only by its type label; its pitches are not compared with this row.
        if(tr instanceof RowForm){ //Deal with RowForms, why not?
            if(((RowForm)tr).getType().equals("P")){
                return true;
            }else{
                return false;
            }
        }
        PitchClass[] other = tr.getPrimeForm();
        boolean same = true; //"same" is false if it discovers a mismatch
        for (int i = 0; i < other.length; i++) {
            if(this.matrix[0][i] != other[i].getPCNumber()){
                same = false;
                break;
            }
        }
        return same;
    }


    /**** Retrograde-Related Methods ****/

    //Temporarily retrograde the tone-row by the factor placed in the transposition
    public RowForm retrogradeRow(int tValue) {
        return getRowForm("R", (tValue%NUMBER_OF_TONES+NUMBER_OF_TONES)%NUMBER_OF_TONES);
    }

    //Test if two "rows" are related by retrograde
    public boolean isRetrograde(ToneRow tr) {
        if(tr.getPrimeForm() == null) {
            return false;
        }
        if(tr instanceof RowForm){
            if(((RowForm)tr).getType().equals("R")){
                return true;
            }else{
                return false;
            }
        }
        PitchClass[] other = tr.getPrimeForm();
        boolean same = true;
        for (int i = 0; i < other.length; i++) {
            if(this.matrix[NUMBER_OF_TONES-1][NUMBER_OF_TONES-1-i] != other[i].getPCNumber()){
                same = false;
                break;
            }
        }
        return same;
    }


    /**** Inversion-Related Methods ****/

    //Temporarily invert the tone-row on the axis (transposition value)
    public RowForm invertRow(int tValue) {
        return getRowForm("I", (tValue%NUMBER_OF_TONES+NUMBER_OF_TONES)%NUMBER_OF_TONES);
    }

    //Test if two "rows" are related by inversion
    public boolean isInversion(ToneRow tr) {
        if(tr.getPrimeForm() == null) {
            return false;
        }
        if(tr instanceof RowForm){
            if(((RowForm)tr).getType().equals("I")){
                return true;
            }else{
                return false;
            }
        }
        PitchClass[] other = tr.getPrimeForm();
        boolean same = true; //"same" is false if it discovers a mismatch
        for (int i = 0; i < other.length; i++) {
            if(this.matrix[i][0] != other[i].getPCNumber()){
                same = false;
                break;
            }
        }
        return same;
    }


    /**** Retrograde-Inversion-Related Methods ****/

    //Temporarily retrograde-invert the tone-row on the axis (transposition level)
    public RowForm retrogradeInvertRow(int tValue) {
        return getRowForm("RI", (tValue%NUMBER_OF_TONES+NUMBER_OF_TONES)%NUMBER_OF_TONES);
    }

    //Test if two "rows" are related by retrograde-inversion
    public boolean isRetrogradeInversion(ToneRow tr) {
        if(tr.getPrimeForm() == null) {
            return false;
        }
        if(tr instanceof RowForm){
            if(((RowForm)tr).getType().equals("RI")){
                return true;
            }else{
                return false;
            }
        }
        PitchClass[] other = tr.getPrimeForm();
        boolean same = true; //"same" is false if it discovers a mismatch
        for (int i = 0; i < other.length; i++) {
            if(this.matrix[NUMBER_OF_TONES-1-i][NUMBER_OF_TONES-1] != other[i].getPCNumber()){
                same = false;
                break;
            }
        }
        return same;
    }

    //Return desired version of row
    public RowForm getRowForm(String permutation, int tLevel){
        if(isRow){
            PitchClass[] rowform = new PitchClass[matrix.length];
            int trans = (tLevel%NUMBER_OF_TONES+NUMBER_OF_TONES)%NUMBER_OF_TONES;
            String permu;
            int loc=0; //used to identify position of tone to transpose by
            // Only the first two letters matter; an empty or blank string throws
            // StringIndexOutOfBoundsException here.
            permutation = permutation.toUpperCase().trim();
            switch(permutation.charAt(0)){
                case 'P':
                    permu = "P";
                    //find location of row which is a transposition to tLevel
                    for(int i=0; i<matrix.length; i++){
                        // If no row starts on trans, loc stays 0 and P0 is returned under the
                        // asked level.
                        if (matrix[i][0] == trans) {
                            loc = i;
                            break;
                        }
                    }
                    for(int i=0; i<matrix.length; i++){
                        rowform[i] = PitchClass.getPitchClass(matrix[loc][i]);
                    }
                    break;
                case 'I':
                    permu = "I";
                    //find location of row which is a transposition of inversion to tLevel
                    for(int i=0; i<matrix.length; i++){
                        if (matrix[0][i] == trans) {
                            loc = i;
                            break;
                        }
                    }
                    for(int i=0; i<matrix.length; i++){
                        rowform[i] = PitchClass.getPitchClass(matrix[i][loc]);
                    }
                    break;
                case 'R':
                    permu = "R";
                    //find location of row which is a transposition to tLevel
                    for(int i=0; i<matrix.length; i++){
                        if (matrix[i][0] == trans) {
                            loc = i;
                            break;
                        }
                    }
                    for(int i=0; i<matrix.length; i++){
                        // R is labelled by the first tone of the P row it reverses, which becomes
                        // its last tone.
                        rowform[i] = PitchClass.getPitchClass(matrix[loc][11-i]);
                    }
                    break;
                // Any other first letter is treated as P.
                default:
                    permu = "P";
                    //find location of row which is a transposition to tLevel
                    for(int i=0; i<matrix.length; i++){
                        if (matrix[i][0] == trans) {
                            loc = i;
                            break;
                        }
                    }
                    for(int i=0; i<matrix.length; i++){
                        rowform[i] = PitchClass.getPitchClass(matrix[loc][i]);
                    }
                    break;
            }
            if(permutation.length() > 1){
                switch(permutation.charAt(1)){
                    case 'I':
                        permu = "RI";
                        //find location of row which is a transposition of inversion to tLevel
                        for(int i=0; i<matrix.length; i++){
                            if (matrix[0][i] == trans) {
                                loc = i;
                                break;
                            }
                        }
                        for(int i=0; i<matrix.length; i++){
                            rowform[i] = PitchClass.getPitchClass(matrix[11-i][loc]);
                        }
                        break;
                }
            }
            // The level is the normalised tLevel, not the tone actually found.
            return new RowForm(permu, trans, rowform);
        }else{
            return null; //if not a row, no information provided
        }
    }

    //Is the specified PitchClass[] a Row Transposition?
    public RowForm getRowForm(PitchClass[] rowform) {
        ToneRow rf = new ToneRow(new Vector(Arrays.asList(rowform)));
        // First matching test wins, in the order P, I, R, RI.
        if(this.isTransposition(rf)){
            return new RowForm("P", rowform[0].getPCNumber(), rowform);
        }else if(this.isInversion(rf)){
            return new RowForm("I", rowform[0].getPCNumber(), rowform);
        }else if(this.isRetrograde(rf)){
            return new RowForm("R", rowform[rowform.length-1].getPCNumber(), rowform);
        }else if(this.isRetrogradeInversion(rf)){
            return new RowForm("RI", rowform[rowform.length-1].getPCNumber(), rowform);
        }else{
            return null;
        }
    }

    //Returns all combinatorial transformations which are possible.
    public RowForm[] getCombinatoriality() {
        if(isRow){
            // Capacity only; pnum, inum, rnum and rinum count the filled entries.
            byte[] pcomb = new byte[NUMBER_OF_TONES-1];
            int pnum = 0;
            byte[] icomb = new byte[NUMBER_OF_TONES-1];
            int inum = 0;
            byte[] rcomb = new byte[NUMBER_OF_TONES-1];
            int rnum = 0;
            byte[] ricomb = new byte[NUMBER_OF_TONES];
            int rinum = 0;

            //first hexachord of the prime form
            PitchClass [] hx = new PitchClass[6];
            for(int i=0; i<6; i++){
                hx[i] = PitchClass.getPitchClass(primeForm[i]);
            }
            PitchClassSet hex = new PitchClassSet(new Vector(Arrays.asList(hx)));

            // Starts at 1 so P0 itself is skipped.
            for(int i=1; i<matrix.length; i++){
                PitchClass[] tst = new PitchClass[6];
                for(int j=0; j<6; j++){
                    tst[j] = PitchClass.getPitchClass(matrix[i][j]);
                }
                PitchClassSet test = new PitchClassSet(new Vector(Arrays.asList(tst)));
                if(hex.isLiteralComplement(test)){
                    pcomb[pnum++] = matrix[i][0];
                }
            }
            for(int i=0; i<matrix[0].length; i++){
                PitchClass[] tst = new PitchClass[6];
                for(int j=0; j<6; j++){
                    tst[j] = PitchClass.getPitchClass(matrix[j][i]);
                }
                PitchClassSet test = new PitchClassSet(new Vector(Arrays.asList(tst)));
                if(hex.isLiteralComplement(test)){
                    icomb[inum++] = matrix[0][i];
                }
            }
            for(int i=1; i<matrix.length; i++){
                PitchClass[] tst = new PitchClass[6];
                for(int j=0; j<6; j++){
                    // Last six tones of P row i, reversed, are the first hexachord of its
                    // retrograde.
                    tst[j] = PitchClass.getPitchClass(matrix[i][11-j]);
                }
                PitchClassSet test = new PitchClassSet(new Vector(Arrays.asList(tst)));
                if(hex.isLiteralComplement(test)){
                    // Stored under the same label getRowForm("R", …) uses to find this row.
                    rcomb[rnum++] = matrix[i][0];
                }
            }
            for(int i=0; i<matrix[0].length; i++){
                PitchClass[] tst = new PitchClass[6];
                for(int j=0; j<6; j++){
                    tst[j] = PitchClass.getPitchClass(matrix[11-j][i]);
                }
                PitchClassSet test = new PitchClassSet(new Vector(Arrays.asList(tst)));
                if(hex.isLiteralComplement(test)){
                    // Column top value is the label getRowForm("RI", …) uses to find this column.
                    ricomb[rinum++] = matrix[0][i];
                }
            }


            // Result order is all P forms, then I, R, RI.
            comb = new RowForm[pnum+inum+rnum+rinum];
            for(int i=0; i<pnum; i++){
                comb[i] = getRowForm("P", pcomb[i]);
            }
            for(int i=0; i<inum; i++){
                comb[i+pnum] = getRowForm("I", icomb[i]);
            }
            for(int i=0; i<rnum; i++){
                comb[i+pnum+inum] = getRowForm("R", rcomb[i]);
            }
            for(int i=0; i<rinum; i++){
                comb[i+pnum+inum+rnum] = getRowForm("RI", ricomb[i]);
            }
            return comb;

        }else{
            //return the null object
            return null;
        }


    }

    /**
     * Returns the first of I0, R and RI at the levels below that equals P0, else P0 itself. On a
     * non-row the forms are null and the next lines throw.
     */
    public RowForm getInvariance(){
        RowForm invar = null;
        RowForm primeRowForm = getRowForm("P", 0);
        RowForm invRowForm = getRowForm("I", 0);
        RowForm retroRowForm = getRowForm("R", invRowForm.getRowForm()[NUMBER_OF_TONES-1].getPCNumber());
        RowForm retroInvRowForm = getRowForm("RI", primeRowForm.getRowForm()[NUMBER_OF_TONES-1].getPCNumber());
        if(primeRowForm.sameRowForm(invRowForm)){
            invar = invRowForm;
        }else if(primeRowForm.sameRowForm(retroRowForm)){
            invar = retroRowForm;
        }else if(primeRowForm.sameRowForm(retroInvRowForm)){
            invar = retroInvRowForm;
        }else{
            invar = primeRowForm;
        }
        return invar;
    }



    /**
     * Convert the prime form into a printable string...for debugging purposes
     */
    public String toString() {
        String rt = new String();
        if (primeForm == null) {
            return rt;
        }
        for (int i = 0; i < primeForm.length; i++) {
            if (primeForm[i] < 10) {
                rt += Integer.toString(primeForm[i]);
            } else if (primeForm[i] == 10) {
                rt += "A";
            } else if (primeForm[i] == 11) {
                rt += "B";
            }
        }
        return rt;
    }

//Make the matrix...a couple nice loops...
    private void makeMatrix() {
        for (int y = 0; y < NUMBER_OF_TONES; y++) {
            matrix[0][y] = primeForm[y];
        }
        //calculate down the first column
        for (int z = 1; z < NUMBER_OF_TONES; z++) {
            // Subtracts the prime form's step, e.g. steps 0→4 give 0-4 = -4, then +12 = 8.
            matrix[z][0] = (byte) (matrix[z - 1][0] -
                                   (matrix[0][z] - matrix[0][z - 1]));
            if (matrix[z][0] < 0) {
                matrix[z][0] += NUMBER_OF_TONES;
            }
            matrix[z][0] %= NUMBER_OF_TONES;
        }

        // Each row copies the interval pattern of the row above, so every row is a transposition
        // of the prime form.
        for (int i = 1; i < NUMBER_OF_TONES; i++) {
            for (int j = 1; j < NUMBER_OF_TONES; j++) {
                matrix[i][j] = (byte) (matrix[i][j - 1] +
                                       (matrix[i - 1][j] - matrix[i - 1][j - 1]));
                // Raw sums lie in -11..22; adding 12 when negative and then taking %12 keeps every
                // cell in 0..11.
                if (matrix[i][j] < 0) {
                    matrix[i][j] += NUMBER_OF_TONES;
                }
                matrix[i][j] %= NUMBER_OF_TONES;
            }
        }
    }

    //**Print the matrix...for debugging purposes**
    private void printMatrix() {
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                System.out.print(matrix[i][j] + " ");
            }
            System.out.println();
        }
    }

}
