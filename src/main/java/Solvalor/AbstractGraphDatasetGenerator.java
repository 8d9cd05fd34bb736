package Solvalor;

import Solvalor.gui.NoteBarInfo;
import Solvalor.gui.PitchTimeGraphTooltipGenerator;

import java.util.Hashtable;
import java.util.Vector;

import org.jfree.chart.entity.ChartEntity;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.jfree.data.gantt.XYTaskDataset;

/**
 * Subclasses fill m_taskSeriesCollection, m_htSeries and the axis labels in createDataset(); the
 * lookups below depend on all of them.
 */
public abstract class AbstractGraphDatasetGenerator
{
	/** Reference to the Sequence from which the pitch/time data is obtained. */
	Sequence m_sequence;

	/** Reference to the TaskSeriesCollection that will be used in the call 
	  * to XYTaskDataset() to create a dataset from the pitch/time data. */
	TaskSeriesCollection m_taskSeriesCollection = null;

	/** This abstract function must be used by subclasses of
	  * AbstractGraphDatasetGenerator to set up the TaskSeriesCollection
	  * nedded for the XYTaskDataset. */
	public abstract void createDataset();

	String [] m_saSymbolAxisItemLabels;

	/** Maps each TaskSeries to the Vector of notes it contains. */
	Hashtable m_htSeries;

	public AbstractGraphDatasetGenerator(Sequence sequence)
	{
		m_sequence = sequence;
	}

	public XYTaskDataset
	  getDataset()
	{
	  // Lazy build: createDataset() runs only while the collection is still null. Each call still
	  // wraps that same collection in a new XYTaskDataset.
	  if( m_taskSeriesCollection == null )
	  {
	    createDataset();
	  }
	  
	  return new XYTaskDataset(m_taskSeriesCollection);
	}

	public String [] getSymbolAxisItemLabels()
	{
	    return m_saSymbolAxisItemLabels;
	}

	/** Given a chartEntity that was clicked by the user, return relevent
	  * information about the associated note. NoteBarInfo includes the note itself,
	  * the row in the TaskSeriesCollection that contains the note, and
	  * the index within that row. */
	public NoteBarInfo getNoteBarInfoFromChartEntity(ChartEntity chartEntity)
	{
		// The tooltip acts as the key. Its row name is the text before the first ':'. A note is
		// matched by exact equality with a regenerated tooltip, so this parsing must follow the
		// format of PitchTimeGraphTooltipGenerator.generateNoteToolTipString.
		String sToolTipText = chartEntity.getToolTipText();

		//extract the time information following the first ", "
		int iIndexComma = sToolTipText.indexOf(", ") + 2;
		String sTimeInfo = sToolTipText.substring(iIndexComma, sToolTipText.length() - 1);
		sTimeInfo = sTimeInfo.replaceAll(",", "");
		
		String sTaskDescription = sToolTipText.substring(0,
				sToolTipText.indexOf(':'));

		// Pitch-class rows carry no octave, so trailing digits are dropped, e.g. "C#4" becomes
		// "C#".
		if(this instanceof PitchClassTimeGraphDatasetGenerator)
		{
			//strip off the digits at the end of the taskDescription that
			//represent the octave
			while(sTaskDescription.length() != 0 && Character.isDigit(
					sTaskDescription.charAt(sTaskDescription.length() - 1)))
			{
				sTaskDescription = sTaskDescription.substring(0,sTaskDescription.length() - 1);
			}
		}


		// An unknown row name gives -1 here, and getSeries() then fails.
		int iRowIndex = m_taskSeriesCollection.getRowIndex(sTaskDescription);
		TaskSeries taskSeries = m_taskSeriesCollection.getSeries(iRowIndex);
		
		Vector vector = (Vector)m_htSeries.get(taskSeries);
		// Linear search. The first note whose tooltip matches wins, so notes with identical
		// tooltips resolve to the lowest index. Null means no note matched.
		for(int i = 0; i < vector.size(); i++)
		{
			Note note = (Note)vector.get(i);
			
			String sToolTip = PitchTimeGraphTooltipGenerator.generateNoteToolTipString(note);
			if(sToolTip.equals(sToolTipText))
				return new NoteBarInfo(note, iRowIndex, i);
		}
		return null;
    }

	/** Given a chartEntity that was clicked by the user,
	  * retrieve the clicked note and return it. */
    public Note getNoteFromChartEntity(ChartEntity chartEntity)
    {
		String sToolTipText = chartEntity.getToolTipText();

		//extract the time information following the first ", "
		int iIndexComma = sToolTipText.indexOf(", ") + 2;
		String sTimeInfo = sToolTipText.substring(iIndexComma, sToolTipText.length() - 1);
		sTimeInfo = sTimeInfo.replaceAll(",", "");

		String sTaskDescription = sToolTipText.substring(0,
				sToolTipText.indexOf(':'));

		if(this instanceof PitchClassTimeGraphDatasetGenerator)
		{
			//strip off the digits at the end of the taskDescription that
			//represent the octave
			while(sTaskDescription.length() != 0 && Character.isDigit(
					sTaskDescription.charAt(sTaskDescription.length() - 1)))
			{
				sTaskDescription = sTaskDescription.substring(0,sTaskDescription.length() - 1);
			}
		}

		/** This step represents the first possible point of error if the
		  * user clicks on a measure bar -
		  * The clicked measure line, and by association, its parent 
		  * BarTimeChartEntity probably contain a group of notes that cannot
		  * be associated with a single m_taskSeriesCollection index. */
		int iRowIndex = m_taskSeriesCollection.getRowIndex(sTaskDescription);
		TaskSeries taskSeries = m_taskSeriesCollection.getSeries(iRowIndex);

		/* get the column index of the task */
		int iColumnIndex = m_taskSeriesCollection.getColumnIndex(sToolTipText);
		
		Vector vector = (Vector)m_htSeries.get(taskSeries);
		// Same exact-tooltip match as above. It returns null when nothing matches.
		for(int i = 0; i < vector.size(); i++)
		{
			Note note = (Note)vector.get(i);
			
			String sToolTip = PitchTimeGraphTooltipGenerator.generateNoteToolTipString(note);
			if(sToolTip.equals(sToolTipText))
				return note;
		}

		return null;
    }
}
