package Solvalor;

import java.util.Arrays;
import java.util.Vector;

public class ContourAnalyzer
{	
	public ContourAnalyzer()
	{
	}

	public static CSEG getContour(Melody melody)
	{
		return new CSEG(melody);
	}

	public static CSEG getPrimeForm( CSEG cseg ){
			return findPrimeForm( cseg );
	}


	/**
	 * Builds the CSEG from the melody, then reduces it. The returned vector starts with the
	 * unreduced CSEG.
	 */
	public static Vector<CSEG> getMorrisReducedContour( Melody melody )
	{
		CSEG cseg = new CSEG( melody );
		Vector vReduction = new Vector();
		vReduction.add( cseg );
		CSEG csegMaxList = new CSEG( new Vector<CPitch>() );
		CSEG csegMinList = new CSEG( new Vector<CPitch>() );
		// One flag per pitch of the input, all false until the depth-0 pass marks endpoints and
		// extrema.
		boolean [] bFlaggedInCSEG = new boolean[ cseg.size() ];
		return morrisReduce( vReduction, csegMaxList, csegMinList, bFlaggedInCSEG, 0 );
	}
	
	
	public static Vector<CSEG> getMorrisReducedContour( CSEG cseg )
	{
		Vector vReduction = new Vector();
		vReduction.add( cseg );
		CSEG csegMaxList = new CSEG( new Vector<CPitch>() );
		CSEG csegMinList = new CSEG( new Vector<CPitch>() );
		boolean [] bFlaggedInCSEG = new boolean[ cseg.size() ];
		return morrisReduce( vReduction, csegMaxList, csegMinList, bFlaggedInCSEG, 0 );
	}
	
	
	public static boolean isSameContour( CSEG cseg1, CSEG cseg2 )
	{
		// Element-wise comparison of the values; sequences of different length are never equal.
		return Arrays.equals( cseg1.getCPitchValues(), cseg2.getCPitchValues() );
	}

	
	public static boolean isSameAbstractContour( CSEG cseg1, CSEG cseg2 )
	{
		// Both sides are reduced to prime form first, so contours matched by findPrimeForm's
		// inversion and retrograde choices compare equal.
		return Arrays.equals( getPrimeForm( cseg1 ).getCPitchValues(), getPrimeForm( cseg2 ).getCPitchValues() );
	}

	
	public static boolean isSameMorrisReducedContour( CSEG cseg1, CSEG cseg2 )
	{
		Vector<CSEG> vCSEG1Reduction = getMorrisReducedContour(cseg1);
		Vector<CSEG> vCSEG2Reduction = getMorrisReducedContour(cseg2);
		// The reduction vector always holds at least the input CSEG, so lastElement has an element
		// to return.
		CSEG cseg1reduced = vCSEG1Reduction.lastElement();
		CSEG cseg2reduced = vCSEG2Reduction.lastElement();
		return Arrays.equals( cseg1reduced.getCPitchValues(), cseg2reduced.getCPitchValues() );
	}


	
	public static boolean isSameAbstractMorrisReducedContour( CSEG cseg1, CSEG cseg2 )
	{
		Vector<CSEG> vCSEG1Reduction = getMorrisReducedContour(cseg1);
		Vector<CSEG> vCSEG2Reduction = getMorrisReducedContour(cseg2);
		CSEG cseg1reduced = vCSEG1Reduction.lastElement();
		CSEG cseg2reduced = vCSEG2Reduction.lastElement();
		return Arrays.equals( getPrimeForm( cseg1reduced ).getCPitchValues(), getPrimeForm( cseg2reduced ).getCPitchValues() );
	}



	/**
	 * Morris contour reduction, carried out step by step and recursively;
	 * each pruned CSEG is appended to the reduction vector.
	 */ 
	private static Vector<CSEG> morrisReduce( Vector<CSEG> vReduction, CSEG csegMaxList, CSEG csegMinList, boolean[] bFlaggedInCSEG, int iDepth )
	{
		// work up from the bottom of the vector
		CSEG cseg = vReduction.get( iDepth );

		// Every recursion level prints its trace to standard output.
		System.out.println( "CSEG: " + cseg );					// *** DEBUG CODE ***

		// step 1: Depth 0:
		//		a)	Flag the first and last indices in C
		//		b)	Copy CPitch values to max list
		//		c)	Set up the min list

		if ( iDepth == 0 ) {							// Depth 0
			System.out.println("steps 1 & 2: Cpitch Indices flagged in CSeg:");	// step 1a *** DEBUG CODE ***
			Vector<CPitch> vMaxList = new Vector<CPitch>();
			Vector<CPitch> vMinList = new Vector<CPitch>();
			// begin max list and min list
			vMaxList.add( cseg.get( 0 ) );		// step 1b
			vMinList.add( cseg.get( 0 ) );		// step 1c
			bFlaggedInCSEG[ 0 ] = true;
			System.out.print( "0" );
	
			// The endpoints are skipped here and added explicitly before and after the loop. An
			// empty CSEG throws at get(0) above.
			for ( int i = 1; i < cseg.size() - 1; i++ ) {			// find all local maxima and minima
				CPitch cpPrev = cseg.get( i - 1 );
				CPitch cpCurrent = cseg.get( i );
				CPitch cpNext = cseg.get( i + 1 );
	
				// Uses >= and <= at depth 0, so a pitch equal to both neighbours passes both
				// tests. It lands in both lists and is flagged either way.
				if ( cpCurrent.getContourValue() >= cpPrev.getContourValue() && cpCurrent.getContourValue() >= cpNext.getContourValue() ) {
					vMaxList.add( cpCurrent );
					bFlaggedInCSEG[ i ] = true;
					System.out.print( i );
				}
				if ( cpCurrent.getContourValue() <= cpPrev.getContourValue() && cpCurrent.getContourValue() <= cpNext.getContourValue() ) {
					vMinList.add( cpCurrent );
					bFlaggedInCSEG[ i ] = true;
					System.out.print( i );
				}
			}	// end for loop
			// Step 1d: finish up max / min list.
			vMaxList.add( cseg.get( cseg.size() - 1 ) );
			vMinList.add( cseg.get( cseg.size() - 1 ) );
			bFlaggedInCSEG[ cseg.size() - 1 ] = true;
			System.out.println( cseg.size() - 1 );
			// convert from Vectors to CSEGs
			csegMaxList = new CSEG( vMaxList );
			csegMinList = new CSEG( vMinList );
		}	// end if for Depth=0
	
		// step 3: If all pitches in C are flagged, go to step 9.
		System.out.println("step 3: If all pitches in C are flagged, go to step 9.");	// *** DEBUG CODE ***
		for ( int i = 0; i < bFlaggedInCSEG.length; i++ ) {
			if ( i == bFlaggedInCSEG.length - 1 ) {
				System.out.println( "Step 9: End." );			// *** DEBUG CODE ***
				return vReduction;								// step 9
			}
			if( bFlaggedInCSEG[ i ] == false || bFlaggedInCSEG[ i ] == false ) break;
		}
	
		// step 4: Delete all non-flagged pitches in C
		Vector<CPitch> vcpPruned = new Vector<CPitch>();
		System.out.println( "step 4: Delete all non-flagged pitches in C:" );	// step 4 *** DEBUG CODE ***
		for ( int i = 0; i < bFlaggedInCSEG.length; i++ ) 				// add the flagged CPitches
			if ( bFlaggedInCSEG[ i ] )
				vcpPruned.add( cseg.get( i ) );
		CSEG csegPruned = new CSEG( vcpPruned );
		System.out.println( csegPruned );								// step 4
	
		// step 5: increment N by 1:
		iDepth++;
		System.out.println( "step 5: Increment N by 1: " );				// step 5 *** DEBUG CODE ***
		System.out.println( "N=" + iDepth );							// step 5
	
		// step 6: Flag all maxima in max-list
		bFlaggedInCSEG = new boolean[ csegPruned.size() ];

		Vector<CPitch> vMaxListPruned = new Vector<CPitch>();
		Vector<CPitch> vMinListPruned = new Vector<CPitch>();
		System.out.println( "step 6: Flag all maxima in max-list:" );	// step 6 *** DEBUG CODE ***
		// add first and last elements of pruned local max / min list
		vMaxListPruned.add( csegPruned.get( 0 ) );			
		bFlaggedInCSEG[ 0 ] = true;					// step 6a
		System.out.print( 0 );							// step 6 *** DEBUG CODE ***

		for ( int i = 1; i < csegMaxList.size() - 1; i++ ) {
			CPitch cpPrev = csegMaxList.get( i - 1 );
			CPitch cpCurrent = csegMaxList.get( i );
			CPitch cpNext = csegMaxList.get( i + 1 );
			// check each element in the max list for a local maximum
			if ( cpCurrent.getContourValue() > cpPrev.getContourValue() && cpCurrent.getContourValue() >= cpNext.getContourValue() ) {
				vMaxListPruned.add( cpCurrent );
				bFlaggedInCSEG[ positionInCSEG( csegPruned, cpCurrent ) ] = true;				// step 6b
				System.out.print( cpCurrent.getIndex() );    // *** DEBUG CODE ***				
			}	
		}	// end for loop
		vMaxListPruned.add( csegPruned.get( csegPruned.size() - 1 ) );		
		bFlaggedInCSEG[ csegPruned.size() -1 ] = true;	// add pitch at the end of the pruned CSEG to max list.		
		CSEG csegMaxListPruned = new CSEG( vMaxListPruned );
		System.out.println( csegPruned.size() - 1 );	// step 6 *** DEBUG CODE ***				

	
		// step 7: Flag all minima in min-list
		System.out.println( "step 7: Flag all minima in min-list: " );	// step 7 *** DEBUG CODE ***
		vMinListPruned.add( csegPruned.get( 0 ) );
		System.out.print( 0 );			// step 7 *** DEBUG CODE ***								
		for ( int i = 1; i < csegMinList.size() - 1; i++ ) {
			CPitch cpPrev = csegMinList.get( i - 1 );
			CPitch cpCurrent = csegMinList.get( i );
			CPitch cpNext = csegMinList.get( i + 1 );
			// Mirror of the max rule: in a run of equal minima only the first one is kept.
			if ( cpCurrent.getContourValue() < cpPrev.getContourValue() && cpCurrent.getContourValue() <= cpNext.getContourValue() ) {
				vMinListPruned.add( cpCurrent );
				bFlaggedInCSEG[ positionInCSEG( csegPruned, cpCurrent ) ] = true;				// step 7a
				System.out.print( cpCurrent.getIndex() );    // *** DEBUG CODE ***				
			}
		}	// end for loop
		vMinListPruned.add( csegPruned.get( csegPruned.size() - 1 ) );		// add pitch at the end of the pruned CSEG to min list.
		CSEG csegMinListPruned = new CSEG( vMinListPruned );
		System.out.println( csegPruned.size() - 1 );	// *** DEBUG CODE ***								
	
		
		// step 8: Go to step 3
		vReduction.add( csegPruned );
		System.out.println( "step 8: Go to step 3:" );	// step 8 *** DEBUG CODE ***
		return morrisReduce( vReduction, csegMaxListPruned, csegMinListPruned, bFlaggedInCSEG, iDepth );				

	}	// end of morrisReduce

	// Position within the CSEG of the CPitch holding the given CPitch's note, or -1 if none does.
	// Each new CSEG builds new CPitch objects, so only the notes are shared between lists.
	private static int positionInCSEG( CSEG cseg, CPitch cp )
	{
		for ( int j = 0; j < cseg.size(); j++ )
			if ( cseg.get( j ).getNote() == cp.getNote() )
				return j;
		return -1;
	}
	






	/**
 	 *  Reduces a CSEG to its prime form, inverting and then retrograding if necessary.
	 * @return CSEG primeForm
	 */
	private static CSEG findPrimeForm( CSEG csegOriginal ){
			// Order matters: retrogradeTest sees the result of the inversion test, not the input.
			CSEG csegPrime = invertTest( csegOriginal, 0);
			csegPrime = retrogradeTest( csegPrime ); // set prime form
			return csegPrime;
	}



	// Compares pitches from both ends inward and inverts the CSEG when the inverted end value is lower.
	private static CSEG invertTest( CSEG cseg, int iDepth )
	{
			// Mirrors the value at position size-1-iDepth as size-1-v and compares it with the
			// value at iDepth, so size-1 is treated as the top contour value. Example: <3 0 2 1>
			// has size 4; the last value 1 mirrors to 2, which is below the first value 3, so the
			// CSEG is inverted.
			if ( cseg.size() - 1 - cseg.get( cseg.size() - ( iDepth + 1 ) ).getContourValue() < cseg.get( iDepth ).getContourValue() )
				return cseg.invertCSEG();
			else if ( cseg.size() - 1 - cseg.get( cseg.size() - ( iDepth + 1 ) ).getContourValue() == cseg.get( iDepth ).getContourValue() ) {
				// A tie moves one step inward on both ends. Recursion stops at iDepth size-1, so a
				// CSEG that ties at every position comes back unchanged.
				if( iDepth < cseg.size() - 1 )
					return invertTest( cseg, iDepth + 1 ); // inc. depth if not maxed out.
			}
			return cseg;
	}


	private static CSEG retrogradeTest( CSEG cseg )
	{
			// Retrograde only when the last value is strictly lower than the first; equal ends
			// keep the current order.
			if ( cseg.get( cseg.size() - 1 ).getContourValue() < cseg.get( 0 ).getContourValue() ) 
				return  cseg.retrogradeCSEG(); 
			return cseg;
	}



}  // end class ContourAnalyzer
