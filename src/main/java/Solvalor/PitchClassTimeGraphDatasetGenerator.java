package Solvalor;

import Solvalor.gui.PitchTimeGraphTooltipGenerator;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.jfree.data.gantt.XYTaskDataset;

/**
 * Builds a Gantt-style dataset with one TaskSeries per pitch class, 12 rows in all, starting at
 * m_iRotationLevel instead of at 0.
 */
public class  PitchClassTimeGraphDatasetGenerator extends AbstractGraphDatasetGenerator {

    int m_iRotationLevel = 0;
    
    public PitchClassTimeGraphDatasetGenerator(Sequence sequence){
        super(sequence);
    }


@Override
    public void createDataset() {// later consider using the Sequence.getHomomorphicSequence to rotate a score.
        // Every call starts from new collections, so a rebuild after a rotation keeps no series or
        // tasks from the earlier level.
        m_taskSeriesCollection = new TaskSeriesCollection();
        
        // A vector containing 1 Note object for each of the 12 pitch classes, shifted by the rotation level
        Vector vPitchRange = new Vector();
        for(int iPCNumber = 0; iPCNumber < 12; iPCNumber++){
            Vector<NoteProperty> vNoteProperties = new Vector<NoteProperty>();
            // The number is not wrapped here: with rotation 3 the rows are built from 3 through
            // 14, and any reduction is left to PitchClass.
            vNoteProperties.add(new PitchClass(iPCNumber + m_iRotationLevel));
            Note note = new Note(vNoteProperties);
            vPitchRange.add(note);
        }
        
        // Label index i names the i-th series added below, so the array and the collection must be
        // filled in the same order.
        m_saSymbolAxisItemLabels = new String[vPitchRange.size()];
        m_htSeries = new Hashtable<TaskSeries,Vector>();
        
        //Initialize the TaskSeries with appropriate pitch class name values
        for(int iPitchNo = 0; iPitchNo < vPitchRange.size(); iPitchNo++ ){
            Note notePitch = (Note) vPitchRange.get(iPitchNo);
            String sPitchName = notePitch.getPC().getPCName();
            sPitchName = Note.convertToProperSharpOrFlatSymbols(sPitchName);
            m_saSymbolAxisItemLabels[iPitchNo] = sPitchName;
            
            TaskSeries taskSeries = new TaskSeries(sPitchName);
            //Instantiate the Vector to be the value of the m_htSeries key-value pair.
            taskSeries.setDescription(sPitchName);
            m_htSeries.put(taskSeries,new Vector());
            m_taskSeriesCollection.add(taskSeries);
        }
        
        //Compose a hashtable containing the TaskSeries-Vector of Note objects
        //corresponding to each pitch class name.
        Vector vSequence = m_sequence.getSequence();
        for(int iTrackNo = 0; iTrackNo < vSequence.size(); iTrackNo++){
            Vector vTrack = (Vector) vSequence.get(iTrackNo);
            for(int iEventNo = 0; iEventNo < vTrack.size(); iEventNo++){
                MusicalEvent me = (MusicalEvent) vTrack.get(iEventNo);
                // Type 0 marks a Note, which the cast relies on; rests (type 10) and other events
                // are skipped.
                if(me.getType() == 0){
                    // The series is found by name, so the same conversion used to name the series
                    // must be applied here, or the lookup would not match any row.
                    TaskSeries taskSeries = m_taskSeriesCollection.getSeries(Note.convertToProperSharpOrFlatSymbols(((Note)me).getPC().getPCName()));
                    Vector vector = (Vector)m_htSeries.get(taskSeries);
                    vector.add(me);
                }           
            }
        }
        
        //Generate each of the Task objects from the Note objects and add the task to the relevant TaskSeries
        Enumeration eKeys = m_htSeries.keys();
        // Hashtable key order is unspecified, but each note goes only into its own series, so the
        // order across series does not matter; within a series, notes keep their track-then-event
        // order.
        while(eKeys.hasMoreElements()){
            TaskSeries taskSeries = (TaskSeries) eKeys.nextElement();
            Vector vector = (Vector) m_htSeries.get(taskSeries);
            Iterator i = vector.iterator();
            while(i.hasNext()){              
                Note note = (Note) i.next();
                String sNoteText = PitchTimeGraphTooltipGenerator.generateNoteToolTipString(note);
                // Raw start and end times are used as millisecond values, so the time axis shows
                // event times, not clock times.
                Task task = new Task(sNoteText,new Date(note.getStartTime()),new Date(note.getEndTime()));
                taskSeries.add(task);
            }
        }
    }
    
    /**
     * The level must be stored before the rebuild, because createDataset reads it.
     */
    public XYTaskDataset rotateDataset(int iRotationLevel){
        m_iRotationLevel = iRotationLevel;
        createDataset();
        return getDataset();
    }

    public int getRotationLevel(){
        return m_iRotationLevel;
    }
}
