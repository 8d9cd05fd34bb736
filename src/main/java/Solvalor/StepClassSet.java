package Solvalor;

import java.util.Vector;

/**
 * Abstract set of diatonic step classes, stored as a 7-bit mask where
 * bit i indicates that step class i is contained in the set.
 * Provides the prime form, Forte number, interval class vector and chord analysis of the set.
 */

public class StepClassSet {

    /**
     * Distinct notes of the set, at most one per step class when built by the Vector constructor.
     * getRoot and the chord-member getters search this list, not the mask.
     */
    private Vector m_vNotes;

    /**
     * Row c lists the prime-form masks of cardinality c in Forte order. For example, fn[3][4] = 21
     * is the triad, Forte number [3,5].
     */
    private static byte[][] fn = new byte[8][0];/* 1st index is cardinality,
															 2nd index corresponds
															 to Forte number
															 for that cardinality */

    private byte set;/* the abstract set represented as a bit mask:
										  bit i indicates that step class i is contained in the set.
										  */
    private byte x;
    private byte y = 0;
    private byte prime;/* prime form of the set, using the same bit mask encoding as set */

    private int length;/* cardinality of the set (number of notes) */
    private int t = 0;/* number of steps by which the prime form is transposed from step class 0 */


    // Bit masks of step-class sets in prime form
    public static final int UNISON = 1;
    /**
     * Inverse intervals share one prime form: fourth and fifth are both 9, third and sixth 5, step
     * and seventh 3. Only the first of each pair can appear as a switch case.
     */
    public static final int STEP = 3;
    public static final int THIRD = 5;
    public static final int FOURTH = 9;
    public static final int FIFTH = 9;
    public static final int SIXTH = 5;
    public static final int SEVENTH = 3;
    public static final int DIATONIC_TRICHORD = 7;
    public static final int SEVENTH_CHORD_NO_FIFTH = 11;
    public static final int SEVENTH_CHORD_NO_THIRD = 13;
    public static final int QUARTAL_TRICHORD = 19;
    public static final int TRIAD = 21;
    public static final int DIATONIC_TETRACHORD = 15;
    public static final int TRIAD_WITH_ADDED_FOURTH = 29;
    public static final int TRIAD_WITH_ADDED_SECOND = 23;
    public static final int QUARTAL_TETRACHORD = 27;
    public static final int SEVENTH_CHORD = 43;
    public static final int DIATONIC_PENTACHORD = 31;
    public static final int NINTH_CHORD = 47;
    public static final int PENTATONIC_SCALE = 55;
    public static final int DIATONIC_HEXACHORD = 63;
    public static final int DIATONIC_AGGREGATE = 127;

    // Chord quality codes returned by getChordQuality()
    public static final int MAJOR_TRIAD = 11;
    public static final int MINOR_TRIAD = 10;
    public static final int AUGMENTED_TRIAD = 15;
    public static final int DIMINISHED_TRIAD = 6;
    public static final int DOMINANT_SEVENTH = 43;
    public static final int MAJOR_SEVENTH = 59;
    public static final int MINOR_SEVENTH = 42;
    public static final int MINOR_MAJOR_SEVENTH = 58;
    public static final int HALF_DIMINISHED = 38;
    public static final int FULLY_DIMINISHED = 22;
    public static final int ITALIAN_SIXTH = 5;
    public static final int FRENCH_SIXTH = 39;
    public static final int GERMAN_SIXTH = 21;
    /**
     * Ninth-chord codes add a fourth base-4 digit: 171 = 43 + 2*64 and 235 = 43 + 3*64.
     */
    public static final int DOMINANT_FLAT_NINTH = 171;
    public static final int DOMINANT_NINTH = 235;
    public static final int MAJOR_NINTH = 251;
    public static final int MINOR_NINTH = 234;

    static {
        // A mask is looked up only in the row for its cardinality, so each row must hold every
        // prime form of that size. A mask absent from its row gets Forte index 0.
        fn[0] = new byte[1];
        fn[0][0] = 0;
        fn[1] = new byte[1];
        fn[1][0] = 1;
        fn[2] = new byte[3];
        fn[2][0] = 3;
        fn[2][1] = 5;
        fn[2][2] = 9;
        fn[3] = new byte[5];
        fn[3][0] = 7;
        fn[3][1] = 11;
        fn[3][2] = 13;
        fn[3][3] = 19;
        fn[3][4] = 21;
        fn[4] = new byte[5];
        fn[4][0] = 15;
        fn[4][1] = 29;
        fn[4][2] = 23;
        fn[4][3] = 27;
        fn[4][4] = 43;
        fn[5] = new byte[3];
        fn[5][0] = 31;
        fn[5][1] = 47;
        fn[5][2] = 55;
        fn[6] = new byte[1];
        fn[6][0] = 63;
        fn[7] = new byte[1];
        fn[7][0] = 127;
    }

    // Builds the set from the step classes of the given notes; notes with a repeated step class are dropped.
    // A null vector gives the empty set that has cardinality of 0
    public StepClassSet(Vector vNotes) {
        m_vNotes = new Vector();

        try {
            set = 0;
            int h = 0;
            while (h < vNotes.size()) {
                // Each note is appended, then removed again if an earlier note has the same step
                // class, so the first note of each step class is kept.
                m_vNotes.add(vNotes.get(h));
                int iLast = m_vNotes.size() - 1;
                for (int i = 0; i < iLast; i++) {
                    if (((Note) m_vNotes.get(i)).getStepClassNumber() ==
                            ((Note) m_vNotes.get(iLast)).getStepClassNumber()) {
                        m_vNotes.removeElementAt(iLast);
                        break;
                    }
                }
                h++;
            }

            for (int i = 0; i < m_vNotes.size(); i++) {
                // Step classes must be 0 to 6. Each adds its own bit, so the mask stays within 127
                // and fits the byte. The += casts the double sum back to byte.
                set += Math.pow(2, ((Note) m_vNotes.get(i)).getStepClassNumber());
            }
            length = m_vNotes.size();
            // findPrime reads set, so it must run after the mask is complete.
            findPrime();
        } catch (NullPointerException e) {
            set = 0;
            findPrime();
            length = 0;
        }
    }

    /*
        Set to the given integer representation of a particular prime form of an abstract set.
        (possible prime forms of abstract sets are listed in the fn matrix above).
    */
    public StepClassSet(int iType) {
        m_vNotes = new Vector();
        length = 0;
        // The mask is taken as already in prime form, so no rotation is done and t stays 0. Values
        // above 127 lose bits to the byte cast.
        set = (byte) iType;
        prime = (byte) iType;

        for (int i = 0; i < 7; i++) {
            // True exactly when bit i is set, since clearing it changes prime.
            if (prime != (prime & (127 - (byte) Math.pow(2, i)))) {
                length++;
            }
        }

        for (int i = 0; i < 7; i++) {
            if (prime != (prime & 127 - (byte) Math.pow(2, i))) {
                Vector vector = new Vector();
                // One note per set bit, built from step class i.
                vector.add(PitchClass.getPitchClass(i));
                m_vNotes.add(new Note(vector));
            }
        }
    }

    /**
     * Appends the given notes to those already held and drops a note whose step class is already held. It
     * then rebuilds mask, length and prime form from all held notes.
     */
    public void setSet(Vector vNotes) {
        try {
            set = 0;
            int h = 0;
            while (h < vNotes.size()) {
                m_vNotes.add(vNotes.get(h));
                int iLast = m_vNotes.size() - 1;
                for (int i = 0; i < iLast; i++) {
                    if (((Note) m_vNotes.get(i)).getStepClassNumber() ==
                            ((Note) m_vNotes.get(iLast)).getStepClassNumber()) {
                        m_vNotes.removeElementAt(iLast);
                        break;
                    }
                }
                h++;
            }

            for (int i = 0; i < m_vNotes.size(); i++) {
                set += Math.pow(2, ((Note) m_vNotes.get(i)).getStepClassNumber());
            }
            length = m_vNotes.size();
            findPrime();
        } catch (NullPointerException e) {
            set = 0;
            findPrime();
            length = 0;
        }
    }

    /*
        This number can be used to extract and retrieve information about the prime form of a step class set
        @return a byte array with cardinality x at index 0 and y at index 1.
        In terms of the fn array, title [x,y] has step class set represented by fn[x][y-1] 
    */
    public byte[] getForteNumber() {
        byte[] forteNum = new byte[2];

        forteNum[0] = (byte) length;

        // Example: the triad mask 21 is fn[3][4], giving [3,5]. If prime is not in its row, the
        // second entry stays 0.
        for (byte i = 0; i < fn[length].length; i++) {
            if (fn[length][i] == prime) {
                forteNum[1] = (byte) (i + 1);
                // The empty set matches fn[0][0] but reports [0,0], not [0,1].
                if (length == 0) {
                    forteNum[1] = 0;
                }
                break;
            }
        }
        return forteNum;
    }

    /*
    	Returns the prime form as a bit mask whose bits 0 to 6 stand for the step classes;
    	a set bit indicates that its step class is contained in the prime form.
    */
    public int getType() {
        return prime;
    }

    /*
        The Interval Class Vector, or IC Vector, gives information about how many
        of a certain interval class are in this abstract set.
        @return a byte array with 3 indices. Index 0 counts steps (seconds and sevenths),
        index 1 thirds and sixths, index 2 fourths and fifths.
    */
    public byte[] getICVector() {
        byte[] icVector = new byte[3];

        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 7; j++) {
                // k holds bits j and (j+i+1) mod 7, a pair i+1 steps apart. Distances 1, 2 and 3
                // also cover their inversions 6, 5 and 4, so each pair counts once. Example:
                // {0,2,4} gives [0,2,1], the 1 being the pair 4 and 0. Rotation keeps every
                // distance, so reading set instead of prime gives the same vector.
                int k = (int) (Math.pow(2, j) + Math.pow(2, ((i + j + 1) % 7)));
                if ((set & k) == k) icVector[i]++;
            }

        return icVector;
    }

    /*
        The prime form of the abstract set.
        @return the step classes contained in the prime form, in ascending order.
    */
    public byte[] getPrimeForm() {
        // The array size relies on length equalling the number of set bits in prime. Example:
        // prime 21 gives {0,2,4}.
        byte[] primeForm = new byte[length];
        int k = 0;
        for (byte i = 0; i < 7; i++) {
            if (prime != (prime & (127 - (byte) Math.pow(2, i)))) {
                primeForm[k++] = i;
            }
        }
        return primeForm;
    }

    /*
        Determines whether this set is the same as another, abstractly speaking
        @param pcs is the set that this set is being compared to
        @return true if the two sets are abstractly the same, false otherwise
    */
    public boolean sameAbstractSet(StepClassSet pcs) {
        // Two sets match when cardinality and Forte index are both equal.
        if (getForteNumber()[0] == pcs.getForteNumber()[0] && getForteNumber()[1] == pcs.getForteNumber()[1])
            return true;

        return false;
    }

    /*
         Determines whether the set is built from stacked thirds.
         @return true if the set is tertian, false otherwise
        */
    public boolean isTertian() {
        // Because inverse intervals share a prime form, two notes a third, fourth, fifth or sixth
        // apart all count as tertian.
        return (prime == THIRD || prime == FOURTH || prime == TRIAD
                || prime == SEVENTH_CHORD || prime == NINTH_CHORD);
    }

    /**
     * Each case gives the root's position in the prime form; adding t mod 7 moves it to the real
     * step class. Example: {2,4,6} has prime 21 and t = 2, so the root is step class 2. A prime
     * form with no case, including the empty set, gets -1, which matches no note, so the result is
     * null.
     */
    public Note getRoot() {
        Note root = null;
        int sc = -1;
        switch (prime) {
            case UNISON:
                sc = (0 + t) % 7;
                break;
            case STEP:
                sc = (1 + t) % 7;
                break;
            case THIRD:
                sc = (0 + t) % 7;
                break;
            case DIATONIC_TRICHORD:
                sc = (0 + t) % 7;
                break;
            case FOURTH:
                sc = (3 + t) % 7;
                break;
            case SEVENTH_CHORD_NO_FIFTH:
                sc = (1 + t) % 7;
                break;
            case SEVENTH_CHORD_NO_THIRD:
                sc = (3 + t) % 7;
                break;
            case DIATONIC_TETRACHORD:
                sc = (1 + t) % 7;
                break;
            case QUARTAL_TRICHORD:
                sc = (0 + t) % 7;
                break;
            case TRIAD:
                sc = (0 + t) % 7;
                break;
            case TRIAD_WITH_ADDED_SECOND:
                sc = (0 + t) % 7;
                break;
            case QUARTAL_TETRACHORD:
                sc = (1 + t) % 7;
                break;
            case TRIAD_WITH_ADDED_FOURTH:
                sc = (3 + t) % 7;
                break;
            case DIATONIC_PENTACHORD:
                sc = (0 + t) % 7;
                break;
            case SEVENTH_CHORD:
                sc = (1 + t) % 7;
                break;
            case NINTH_CHORD:
                sc = (1 + t) % 7;
                break;
            case PENTATONIC_SCALE:
                sc = (0 + t) % 7;
                break;
            case DIATONIC_HEXACHORD:
                sc = (0 + t) % 7;
                break;
            case DIATONIC_AGGREGATE:
                sc = (0 + t) % 7;
                break;
            default:
                sc = -1;
                break;

        }

        // With several held notes of the root's step class, the first one is returned.
        for (int i = 0; i < m_vNotes.size(); i++) {
            if (((Note) m_vNotes.get(i)).getStepClassNumber() == sc) {
                root = (Note) m_vNotes.get(i);
                break;
            }
        }

        return root;
    }

    /**
     * Members are found at fixed distances above the root, mod 7: third +2, fifth +4, seventh +6,
     * ninth +1, eleventh +3. Each getter returns null when there is no root or no held note at
     * that distance.
     */
    public Note getThird() {
        Note third = null;

        for (int i = 0; i < m_vNotes.size(); i++) {
            if (getRoot() == null) return null;
            if (((Note) m_vNotes.get(i)).getStepClassNumber() == (getRoot().getStepClassNumber() + 2) % 7) {
                third = (Note) m_vNotes.get(i);
                break;
            }
        }

        return third;
    }

    public Note getFifth() {
        Note fifth = null;
        Note root = getRoot();

        for (int i = 0; i < m_vNotes.size(); i++) {
            if (root == null) return null;
            if (((Note) m_vNotes.get(i)).getStepClassNumber() == (root.getStepClassNumber() + 4) % 7) {
                fifth = (Note) m_vNotes.get(i);
                break;
            }
        }

        return fifth;
    }

    public Note getSeventh() {
        Note seventh = null;

        for (int i = 0; i < m_vNotes.size(); i++) {
            if (getRoot() == null) return null;
            if (((Note) m_vNotes.get(i)).getStepClassNumber() == (getRoot().getStepClassNumber() + 6) % 7) {
                seventh = (Note) m_vNotes.get(i);
                break;
            }
        }

        return seventh;
    }

    public Note getNinth() {
        Note ninth = null;

        for (int i = 0; i < m_vNotes.size(); i++) {
            if (getRoot() == null) return null;
            if (((Note) m_vNotes.get(i)).getStepClassNumber() == (getRoot().getStepClassNumber() + 1) % 7) {
                ninth = (Note) m_vNotes.get(i);
                break;
            }
        }

        return ninth;
    }

    public Note getEleventh() {
        Note eleventh = null;

        for (int i = 0; i < m_vNotes.size(); i++) {
            if (getRoot() == null) return null;
            if (((Note) m_vNotes.get(i)).getStepClassNumber() == (getRoot().getStepClassNumber() + 3) % 7) {
                eleventh = (Note) m_vNotes.get(i);
                break;
            }
        }

        return eleventh;
    }
    
    public boolean isSeventhChord() {
        return getType() == STEP ||
        		getType() == MAJOR_TRIAD ||
        		getType() == SEVENTH_CHORD_NO_THIRD ||
        		getType() == SEVENTH_CHORD;
    }
    
    public boolean isNinthChord() {
        return getType() == DIATONIC_TRICHORD ||
        		getType() == DIATONIC_TETRACHORD ||
        		getType() == NINTH_CHORD ||
        		getType() == TRIAD_WITH_ADDED_FOURTH ||
        		getType() == TRIAD_WITH_ADDED_SECOND;
    }
    
    public boolean isEleventhChord() {
        return getType() == DIATONIC_PENTACHORD ||
        		getType() == PENTATONIC_SCALE ||
        		getType() == DIATONIC_HEXACHORD;
    }
    
    public boolean isTriad() {
    	return (getType() == TRIAD);
    }
    
    public boolean isTriadLoosely() {
    	return getType() == THIRD ||
				getType() == FOURTH ||
				getType() == TRIAD;
    }
    
	/**
	 * Builds a base-4 code with one digit, 0 to 3, per member above the root: third, fifth,
	 * seventh, ninth, lowest first. Example: digit 3 for the third and 2 for the fifth give 3 +
	 * 2*4 = 11, MAJOR_TRIAD. Only codes equal to a named constant are returned. Anything else,
	 * including a set with no root, gives -1.
	 */
	public int getChordQuality() {
		int quality = 0;
		Interval[] intervals = new Interval[4];
		Note root = getRoot();

		if (getThird() != null) {
			intervals[0] = new Interval(root, getThird());
		}
		if (getFifth() != null) {
			intervals[1] = new Interval(root, getFifth());
		}
		if (getSeventh() != null) {
			intervals[2] = new Interval(root, getSeventh());
		}
		if (getNinth() != null) {
			intervals[3] = new Interval(root, getNinth());
		}

		// each chord member adds a base-4 digit: third, fifth, seventh, ninth
		for (int i = 0; i < 4; i++) {
			// if the interval isn't null, just match up its quality to the coefficient
			if (intervals[i] != null) {
				// Interval quality -2 gives digit 1, -1 and 0 give 2 because case -1 falls
				// through, and 1 gives 3. Quality 2 gives 3 on the fifth only and 0 elsewhere.
				switch (intervals[i].getQuality()) {
				case -2:
					// += on an int truncates the double; powers of 4 up to 64 are exact.
					quality += 1.0 * (Math.pow(4, i));
					break;
				case -1:

				case 0:
					quality += 2.0 * (Math.pow(4, i));
					break;
				case 2:
					if (i == 1) {
						quality += 3.0 * (Math.pow(4, i));

					} else {
						quality += 0;
					}
					break;
				case 1:
					quality += 3.0 * (Math.pow(4, i));
					break;
				default:
					break;
				}
				// otherwise, determine whether its major or minor based on other intervals
			} else {
				// A missing third takes its digit from the fifth: -2 gives 2, and 0 or 2 give 3.
				// Without a fifth, it uses the seventh: -2 gives 2, and -1 or 1 give 3. Otherwise
				// it is 3 if a ninth exists.
				if (i == 0) {
					// Get the next one 
					if (intervals[i + 1] != null) {
						switch (intervals[i + 1].getQuality()) {

						case -2:
							quality += 2.0 * (Math.pow(4, i));
							break;

						case 0:
							quality += 3.0 * (Math.pow(4, i));
							break;
						case 2:
							quality += 3.0 * (Math.pow(4, i));
							break;
						default:
							break;
						}
					} else {
						// get the third one
						if (intervals[i + 2] != null) {
							switch (intervals[i + 2].getQuality()) {

							case -2:
								quality += 2.0 * (Math.pow(4, i));
								break;
							case -1:
							case 1:
								quality += 3.0 * (Math.pow(4, i));
								break;
							default:
								break;
							}
						} else {
							// get the fourth one
							if (intervals[i + 3] != null) {
								quality += 3.0 * (Math.pow(4, i));
							}
						}
					}

				} else {
					// A missing fifth takes its digit from the seventh: -2 gives 1, and -1 or 1
					// give 2. Otherwise it is 2 if a ninth exists.
					if (i == 1) {
						// get the next one to determine
						if (intervals[i + 1] != null) {
							switch (intervals[i + 1].getQuality()) {

							case -2:
								quality += 1.0 * (Math.pow(4, i));
								break;
							case -1:
							case 1:
								quality += 2.0 * (Math.pow(4, i));
								break;
							default:
								break;
							}
						} else {
							// get the next one
							if (intervals[i + 2] != null) {
								quality += 2.0 * (Math.pow(4, i));
							}
						}

					} else {
						// missing seventh: decided by the presence of the ninth
						if (i == 2) {
							if (intervals[i + 1] != null) {
								quality += 2.0 * (Math.pow(4, i));
							}
						}
					}
				}
			}
		}

		if (quality == MAJOR_TRIAD || quality == MINOR_TRIAD
				|| quality == AUGMENTED_TRIAD
				|| quality == DIMINISHED_TRIAD
				|| quality == DOMINANT_SEVENTH
				|| quality == MAJOR_SEVENTH
				|| quality == MINOR_SEVENTH
				|| quality == MINOR_MAJOR_SEVENTH
				|| quality == HALF_DIMINISHED
				|| quality == FULLY_DIMINISHED

				|| quality == ITALIAN_SIXTH
				|| quality == FRENCH_SIXTH
				|| quality == GERMAN_SIXTH

				|| quality == DOMINANT_NINTH
				|| quality == DOMINANT_FLAT_NINTH
				|| quality == MAJOR_NINTH
				|| quality == MINOR_NINTH) {
			return quality;
		}
		return -1;
	}

    /*
	    Used by the constructor.  Method simply determines if the set is the 
	    empty set or not, then calls findNormalForm otherwise.
    */
    private void findPrime() {
        // The empty set skips rotation, so prime stays 0 and t keeps its value.
        if (set == 0) {
            prime = set; // empty set
            return;
        }

        findNormalForm();
        return;
    }

    /*
    	Used by findPrime().
    	Takes the rotation of the set with the smallest value as the prime form
    	and remembers its transposition in t.
    */
    private void findNormalForm() {
        // Tries the six other rotations and keeps the smallest mask; j is how far to rotate the
        // prime form back up. Example: {2,4,6} = 84 reaches 21 = {0,2,4} after five rotations,
        // when j = 2, so t = 2. Strict < keeps the first minimum, so a set equal to all its
        // rotations, like 127, leaves t at 0.
        x = set;
        prime = set;
        t = 0;
        int j = 0;
        for (int i = 1; i < 7; i++) {
            shiftLeft();
            j = (j + 6) % 7;
            if (y < prime) {
                prime = y;
                t = j;
            }
            x = y;
        }
    }

    /*
    	Used by findNormalForm().
    	Rotates the 7 bits of x one spot to the left into y; bit 64
    	gets placed at the right-most position (bit 1).
    */
    private void shiftLeft() {
        // x must be 0 to 127. Example: 84 has bit 64 set, so y = (84 - 64) * 2 + 1 = 41.
        if (x >= 64)
            y = (byte) (((x - 64) * 2) + 1);
        else
            y = (byte) (x * 2);
    }
    /**
     * Number of distinct notes held.
     */
    int getSize() {
        return m_vNotes.size();
    }

}
