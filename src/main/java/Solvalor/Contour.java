/*
 * Reduces a note sequence to its contour: MIDI pitches are replaced by their ranks, then pruned
 * pass by pass to the values that are local maxima or minima until a pass keeps every value. The
 * constructors and setContour load the pitches into melody and call findPrime, which ranks them
 * and starts the recursive prune. Each prune pass is recorded in tempred, and the last pass
 * re-ranks the survivors into prime and passes them to findCsegPrime, which may invert and reverse
 * them into csegprime. The methods share temp, normal and length as working state, so normalize
 * ranks whatever temp holds when it runs.
 */
package Solvalor;

import java.util.Arrays;
import java.util.Vector;

public class Contour {
    
    private byte loopdepth;
    private int testdepth;
    private int length;
    private byte[] melody;
    private int[] temp;
    private int[] normal;
    private int[] flagged;
    private int[] maxima;
    private int[] minima;
    private int[][] tempred;
    private int[][] reduction;
    private int[] prime;
    private int[] csegprime;
    private byte z = 0;
    private int m = 0;
    /**
     * N counts the pruning passes that dropped a value, and findPrime resets it to 0; m is the
     * number of values kept by the last flagging step.
     */
    private byte N = 0;
    private boolean test;

    protected Contour(Melody melody) {
    	this(melody.getNotes());
    }
    
    protected Contour(Vector vNotes) {
    	melody = new byte[vNotes.size()];
    	for(int i = 0; i < vNotes.size(); i++) {
    		// Pitches are held as bytes (0–127); their ranks are ints, so any length is ranked.
    		melody[i] = ((Note)vNotes.get(i)).getMidiPitchNumber();
    	}
    	findPrime();
    	// length is overwritten here with the size of the reduced contour; for {60,64,60,55} it
    	// becomes 3.
    	length = prime.length;
    }
    protected void setContour(Melody melody){
    	setContour(melody.getNotes());
    }
    protected void setContour(Vector vNotes) {
    	melody = new byte[vNotes.size()];
    	for(int i = 0; i < vNotes.size(); i++) {
    		melody[i] = ((Note)vNotes.get(i)).getMidiPitchNumber();
    	}
    	findPrime();
    	length = prime.length;
    }
    
    public int length(){
    	return length;
    }
    private void findPrime() {
        N = 0;
        length = melody.length;
        temp = new int[length];
        for(int i=0;i<length;i++){
            temp[i] = melody[i];
        }
        flagged = new int[length];
        maxima = new int[length];
        minima = new int[length];
        normalize();
        for(int i=0;i<length;i++){
            temp[i]=normal[i];
            flagged[i]=normal[i];
            maxima[i]=normal[i];
            minima[i]=normal[i];
        }
        // With zero or one note there is nothing to prune, so prime, prime form and the single
        // reduction row are just the ranks, and N stays 0.
        if(length<2){
            prime = normal;
            csegprime = temp;
            reduction = new int[][]{flagged};
            return;
        }
        tempred = new int[length][length];
        prune();
    }
    
    private void prune(){
        // Row N records the contour entering this pass, so row 0 is the full ranked contour.
        tempred[N] = flagged;
        test = true;
        //Find maximal vertices
        int n=1;
        // Peaks are taken from the previous pass's maxima, not from flagged; n starts at 1 so
        // temp[0], which on the first pass is the first value, stays first, and the last value is
        // always appended.
        for(int i=1;i<maxima.length-1;i++){
            if(maxima[i-1]<maxima[i] && maxima[i+1]<maxima[i]){
                temp[n++] = maxima[i];
            }
        }
        temp[n++] = maxima[maxima.length-1];
        maxima = new int[n];
        for(int i=0;i<n;i++){
            maxima[i] = temp[i];
        }
        //Find minimal vertices
        n=1;
        for(int i=1;i<minima.length-1;i++){
            if(minima[i-1]>minima[i] && minima[i+1]>minima[i]){
                temp[n++] = minima[i];
            }
        }
        temp[n++]=minima[minima.length-1];
        minima = new int[n];
        for(int i=0;i<n;i++){
            minima[i] = temp[i];
        }
        //Flag each element in original contour
        //that corresponds to a maximal element
        //or a minimal element.  If all of them
        //are flagged, append to tempflag.
        m=0;
        for(int i=0;i<flagged.length;i++){
            boolean flagtest = true;
            for(int j=0;j<maxima.length;j++){
                if(flagged[i]==maxima[j]){
                    // Matching by value picks out a single position because normalize gives every
                    // position a distinct rank, and later passes keep only subsets of those ranks.
                    temp[m++] = flagged[i];
                    flagtest = true;
                    break;
                } else if(j==maxima.length-1){
                    flagtest = false;
                }
            }
            if(!flagtest){
                for(int j=0;j<minima.length;j++){
                    if(flagged[i]==minima[j]){
                        temp[m++] = flagged[i];
                        break;
                    } else if(j==minima.length-1) test = false;
                }
            }
        }
        //If all elements in tempflag were marked
        //as containing maximal or minimal elements,
        //then we have reduced the contour, put
        //minimal form to prime variable.
        if(test){
            // Example: the ranks {1,3,2,0} lose the 2 on the first pass; the second pass keeps all
            // of {1,3,0}, so N is 1 and prime becomes {1,2,0}.
            temp = new int[flagged.length];
            for(int i=0;i<flagged.length;i++){
                temp[i] = flagged[i];
            }
            normalize();
            prime = new int[normal.length];
            for(int i=0;i<normal.length;i++){
                prime[i] = normal[i];
                temp[i] = normal[i];
            }
            // The allocated rows are replaced by the recorded arrays, so the rows shrink from pass
            // to pass.
            reduction = new int[N+1][length];
            for(int i=0;i<(N+1);i++){
                reduction[i]=tempred[i];
            }
            findCsegPrime();
        //Else,increment the depth and repeat.
        } else {
            flagged = new int[m];
            for(int i=0;i<m;i++){
                flagged[i]=temp[i];
            }
            N++;
            prune();
        }
    }
    
    private void findCsegPrime(){
        //Easy test for c-segment row normalization.
        //Tests if trans(0)=shortest, if test flase:
        //invert.  If invert also false, retrograde.
        testdepth = 0;
        // Inversion is decided before the retrograde check, because the retrograde compares the
        // first and last values after any inversion.
        invertTest();
        retrogradeTest();
        csegprime = temp;
    }
    
    /**
     * Replaces each value by its rank, with ties ranked left to right. Example: {60,64,60,55}
     * gives {1,3,2,0}. Negative values are never ranked and stay 0.
     */
    private void normalize() {
        normal = new int[temp.length];
        int cnum = 0;
        // The first call ranks MIDI values, which are below 128; later calls rank earlier ranks,
        // which are below length.
        for(int i=0;i<Math.max(128,length);i++){
            for(int j=0;j<temp.length;j++){
                if(temp[j]==i)normal[j]=cnum++;
            }
        }
    }
    
    private void invertTest(){
        // Compares the inverse of a value near the end (size-1 minus it) with the value at the
        // same distance from the start, moving inward on ties. If the start value is larger, each
        // value v becomes size-1-v; for {1,2,0}, 2-0=2 is not below 1, so nothing changes.
        if(temp.length-1-temp[temp.length-(testdepth+1)]<temp[testdepth]){
            for(int i=0;i<temp.length;i++){
                temp[i]=temp.length-1-temp[i];
            }
        } else if(temp.length-1-temp[temp.length-(testdepth+1)]==temp[testdepth]){
            // When every pair has tied, the contour is left as it is.
            if(testdepth>=(temp.length-1)) return; //shouldn't happen!
            testdepth++;
            invertTest();
        }
    }
    
    private void retrogradeTest(){
        // Reverses the contour when it ends lower than it starts; {1,2,0} becomes {0,2,1}, the
        // prime form of {60,64,60,55}.
        if(temp[temp.length-1]<temp[0]){
            int[] tempset = new int[temp.length];
            for(int i=0;i<temp.length;i++){
                tempset[i]=temp[temp.length-1-i];
            }
            temp=tempset;
        }
    }
        
    private void removeDuplicates(){
        for(int i=0;i<temp.length-1;i++){
            for(int j=i+1;j<temp.length;j++){
                if(temp[j]==temp[i]){
                    int[] newset = new int[temp.length-1];
                    for(int k=0,m=0;k<temp.length;k++,m++){
                        if(k==j)m--;
                        else newset[m]=temp[k];
                    }
                    temp = new int[newset.length];
                    for(int n=0;n<newset.length;n++){
                        temp[n] = newset[n];
                    }
                    j--;
                }
            }
        }
    }

    public int[][] getContourReduction(){
        return reduction;
    }
    
    public byte getReductionDepth(){
        return N;
    }
    
    public int[] getPrimeContour(){
        return prime;
    }
    
    public int[] getPrimeForm(){
        return csegprime;
    }

    public boolean sameAbstractContour(Contour c){
        // Compares the forms after the inversion and reversal steps, whereas samePrimeContour
        // compares the re-ranked reduction before those steps.
        return Arrays.equals(c.getPrimeForm(),csegprime);
    }
    
    public boolean samePrimeContour(Contour c){
        return Arrays.equals(c.getPrimeContour(),prime);
    }
}
