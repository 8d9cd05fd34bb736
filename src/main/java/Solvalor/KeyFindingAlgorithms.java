/*
 * Estimates the key of a span of chords by matching how long each pitch class sounds against major
 * and minor key profiles. getPCDurations gives each pitch class the summed share of span time of
 * the chords that contain it. krumhansl centres those twelve values and each profile on their
 * means. It scores all twelve rotations of both profiles by Pearson correlation and turns the best
 * one into a Key. That Key is given as a count of fifths and lasts from the first chord's start to
 * the last chord's end.
 */
package Solvalor;

import java.util.Vector;

public class KeyFindingAlgorithms {

    // major and minor key profiles used by krumhansl()
    public static final float[] rgfMajorReferenceVector = 
    {6.35f, 2.23f, 3.48f, 2.33f, 4.38f, 4.09f, 2.52f, 5.19f, 2.39f, 3.66f, 2.29f, 2.88f};
    public static final float[] rgfMinorReferenceVector =
    {6.33f, 2.68f, 3.52f, 5.38f, 2.60f, 3.53f, 2.54f, 4.75f, 3.98f, 2.69f, 3.34f, 3.17f};
    
    public static final float fAvgOfMajorRefVector = 3.4825f;
        // 41.79/12 = 3.4825
    public static final float fAvgOfMinorRefVector = 3.7091668f;
        // 44.51/12 = 3.709166
    
    /**
     * Returns the key whose profile correlates best with the
     * pitch-class durations of the given chord span.
     */
    public static Key krumhansl(Sequence sequence, ChordSpan cs) {
        float[] rgfPCDurationsFromMusic = getPCDurations(sequence, cs);
        float fAvgOfDurationsFromMusic = 0.0f;
        
        for (int i = 0; i < rgfPCDurationsFromMusic.length; i++)
            fAvgOfDurationsFromMusic += rgfPCDurationsFromMusic[i];
        
        fAvgOfDurationsFromMusic /= (float) rgfPCDurationsFromMusic.length;
        
        float[] rgfMajorTestKeyResults = new float[12],
                rgfMinorTestKeyResults = new float[12];
        
            // for each test key
        for (int iTestKeyPCNo = 0; iTestKeyPCNo < 12; iTestKeyPCNo++) {
                // for each pitch class of the reference vector
            float fNumerator = 0.0f,
                fDenominatorPart1 = 0.0f, fDenominatorPart2 = 0.0f;
            // Shifting the profile index by the test tonic lines the profile's tonic entry up with
            // pitch class iTestKeyPCNo. For test key 2, pitch class 2 pairs with entry 0 (6.35)
            // and pitch class 1 with entry 11. The score falls between -1 and 1.
            for (int i = 0; i < rgfPCDurationsFromMusic.length; i++) {
                fNumerator += (rgfPCDurationsFromMusic[i] - fAvgOfDurationsFromMusic) 
                    * (rgfMajorReferenceVector[(i - iTestKeyPCNo + 12)%12] - fAvgOfMajorRefVector);
                fDenominatorPart1 += Math.pow(rgfPCDurationsFromMusic[i] - fAvgOfDurationsFromMusic, 2);
                fDenominatorPart2 += Math.pow(rgfMajorReferenceVector[(i - iTestKeyPCNo + 12)%12] - fAvgOfMajorRefVector, 2);
            }
            // If every duration is equal, part 1 is zero and the score is NaN, which never passes
            // the comparisons below.
            rgfMajorTestKeyResults[iTestKeyPCNo] = 
                (float) (fNumerator / Math.sqrt(fDenominatorPart1 * fDenominatorPart2));

            fNumerator = 0.0f;
            fDenominatorPart1 = 0.0f; fDenominatorPart2 = 0.0f;
            for (int i = 0; i < rgfPCDurationsFromMusic.length; i++) {
                fNumerator += (rgfPCDurationsFromMusic[i] - fAvgOfDurationsFromMusic) 
                    * (rgfMinorReferenceVector[(i - iTestKeyPCNo + 12)%12] - fAvgOfMinorRefVector);
                fDenominatorPart1 += Math.pow(rgfPCDurationsFromMusic[i] - fAvgOfDurationsFromMusic, 2);
                fDenominatorPart2 += Math.pow(rgfMinorReferenceVector[(i - iTestKeyPCNo + 12)%12] - fAvgOfMinorRefVector, 2);
            }
            rgfMinorTestKeyResults[iTestKeyPCNo] = 
                (float) (fNumerator / Math.sqrt(fDenominatorPart1 * fDenominatorPart2)); 
        }

        // Starting at zero means only positive scores can be picked, so null is returned when none
        // is positive. Strict comparisons keep the earlier candidate on ties, and at each index
        // major is tested before minor.
        float fLargest = 0.0f;
        Key keyBestMatch = null;
            // find biggest numbers from array and find corresponding keys.
        for (int i = 0; i < rgfMajorTestKeyResults.length; i++) {
            if (rgfMajorTestKeyResults[i] > fLargest) { 
                fLargest = rgfMajorTestKeyResults[i]; 
                // Maps the tonic pitch class to fifths in -5..6. Pitch class 5 gives 35%12=11,
                // (11+5)%12=4, 4-5=-1, one flat; pitch class 2 gives two sharps.
                keyBestMatch = new Key(
                    (i*7%12+5)%12-5, true,
                    sequence.getChord(cs.getStartChordNumber()).getStartTime(), 
                    sequence.getChord(cs.getEndChordNumber()).getEndTime()
                ); 
            }
            if (rgfMinorTestKeyResults[i] > fLargest) { 
                fLargest = rgfMinorTestKeyResults[i];
                // The minor mapping spans -6..5. Pitch class 9 gives 63%12=3, (3+3)%12=6, 6-6=0,
                // no accidentals; pitch class 4 gives one sharp.
                keyBestMatch = new Key(
                    (i*7%12+3)%12-6, false,
                    sequence.getChord(cs.getStartChordNumber()).getStartTime(), 
                    sequence.getChord(cs.getEndChordNumber()).getEndTime()
                ); 
            }
        }
        
        return keyBestMatch;
    }
    
    public static float[] getPCDurations(Sequence sequence, ChordSpan cs) {
        float[] fDurations = new float[12];
        
        long lChordSpanDuration = 
            sequence.getChord(cs.getEndChordNumber()).getEndTime() 
            - sequence.getChord(cs.getStartChordNumber()).getStartTime();
        
        for (int i = cs.getStartChordNumber(); i <= cs.getEndChordNumber(); i++) {
            Chord chord = sequence.getChord(i);
            
            long lStartTime = chord.getStartTime();
            long lEndTime = chord.getEndTime();
            long lDuration = lEndTime - lStartTime;
            
            Vector vPitchClasses = chord.getPitchClassSet().getSet();
            
            // A chord adds its share to every pitch class it holds, so totals can exceed 1. In a
            // 400-tick span, a 100-tick chord of three pitch classes adds 0.25 to each of them.
            for (int j = 0; j < vPitchClasses.size(); j++) {
                PitchClass pc = (PitchClass) vPitchClasses.get(j);
                // we're really normalizing at both ends, but since we compare ratios,
                //	the extra work is unnecessary, so we divide by lChordSpanDuration as soon as possible,
                //	instead of both fDurations[k] and lChordSpanDuration
                fDurations[pc.getPCNumber()] += (float) lDuration / lChordSpanDuration;
            }
        }
        return fDurations;
    }
}
