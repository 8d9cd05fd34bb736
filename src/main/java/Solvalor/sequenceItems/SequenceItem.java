package Solvalor.sequenceItems;

public class SequenceItem implements Comparable{
	
	int m_iType;
	long m_lTime;
	
	public SequenceItem(int iType, long lTime) {
        m_iType = iType;
        m_lTime = lTime;
        // Prints one line to standard output for every item built, of any type.
        System.out.println("Object Type: " + iType + ", Time: " + lTime);
    }
	
	public int getType() {
		return m_iType;
	}
	
	public long getTime() {
		return m_lTime;
	}
	
	public long getStartTime() {
		return m_lTime;
	}
	
	/**
	 * Orders by time. At equal times, note items (type 17) come after all others, and any two
	 * non-notes compare as equal.
	 */
	public int compareTo(Object o) throws ClassCastException {
		SequenceItem sequenceItem = (SequenceItem)o;
		//First compare to see if note is of later or sooner time
		if (this.m_lTime > sequenceItem.getTime()) {
			return 1;
		}
		else if (this.m_lTime < sequenceItem.getTime()) {
			return -1;
		}
		//If times are the same, Check object type (17 is a note item)
		//Note objects take lowest priority
		else {
			if (getType() == 17 && sequenceItem.getType() == 17) {
				return 0;
			}
			else if (getType() == 17 && sequenceItem.getType() != 17) {
				return 1;
			}
			else if (getType() != 17 && sequenceItem.getType() == 17) {
				return -1;
			}
			else {
				return 0;
			}
		}
	}
	
}
