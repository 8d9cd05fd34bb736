/*
 * A type-11 sequence entry carrying only its time and type.
 */
package Solvalor.sequenceItems;

public class RelativeItem extends SequenceItem {
	
	public RelativeItem(long lTime) {
		super(11, lTime);
	}
}
