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

/**
 * Builds one TaskSeries per pitch in the sequence's pitch range and fills each with the notes of
 * that pitch.
 */
public class PitchTimeGraphDatasetGenerator extends AbstractGraphDatasetGenerator {

    public PitchTimeGraphDatasetGenerator(Sequence sequence){
        super(sequence);
    }
    
@Override
    public void createDataset() {// later consider using the Sequence.getHomomorphicSequence to rotate a score.
        // Every call builds new collections, so earlier series are never kept.
        m_taskSeriesCollection = new TaskSeriesCollection();
    
        // The rows come from the sequence, so the row count and labels follow the pitches actually
        // present.
        Vector vPitchRange = m_sequence.getPitchRange();
        
        m_saSymbolAxisItemLabels = new String[vPitchRange.size()];
        m_htSeries = new Hashtable<TaskSeries,Vector>();
        
        //Initialize the TaskSeries with appropriate pitch name values
        for(int iPitchNo = 0; iPitchNo < vPitchRange.size(); iPitchNo++ ){
            Note notePitch = (Note) vPitchRange.get(iPitchNo);
            String sPitchName = notePitch.getPitchName();
            sPitchName = Note.convertToProperSharpOrFlatSymbols(sPitchName);
            m_saSymbolAxisItemLabels[iPitchNo] = sPitchName;
            
            TaskSeries taskSeries = new TaskSeries(sPitchName);
            //Instantiate the Vector to be the value of the m_htSeries key-value pair.
            taskSeries.setDescription(sPitchName);
            m_htSeries.put(taskSeries,new Vector());
            m_taskSeriesCollection.add(taskSeries);
        }
        
        //Compose a hashtable containing the TaskSeries-Vector of Note objects
        //corresponding to each pitch name.
        Vector vSequence = m_sequence.getSequence();
        for(int iTrackNo = 0; iTrackNo < vSequence.size(); iTrackNo++){
            Vector vTrack = (Vector) vSequence.get(iTrackNo);
            for(int iEventNo = 0; iEventNo < vTrack.size(); iEventNo++){
                MusicalEvent me = (MusicalEvent) vTrack.get(iEventNo);
                // Type 0 marks a Note, which the cast relies on; other events are skipped.
                if(me.getType() == 0){
                    // The lookup key must go through the same conversion that named the series
                    // above, or the note would not find its row.
                    TaskSeries taskSeries = m_taskSeriesCollection.getSeries(Note.convertToProperSharpOrFlatSymbols(((Note)me).getPitchName()));
                    Vector vector = (Vector)m_htSeries.get(taskSeries);
                    vector.add(me);
                }           
            }
        }
        
        //Generate each of the Task objects from the Note objects and add the task to the relevant TaskSeries
        Enumeration eKeys = m_htSeries.keys();
        while(eKeys.hasMoreElements()){
            TaskSeries taskSeries = (TaskSeries) eKeys.nextElement();
            Vector vector = (Vector) m_htSeries.get(taskSeries);
            Iterator i = vector.iterator();
            while(i.hasNext()){              
                Note note = (Note) i.next();
                String sNoteText = PitchTimeGraphTooltipGenerator.generateNoteToolTipString(note);
                // Event times are used directly as millisecond values.
                Task task = new Task(sNoteText,new Date(note.getStartTime()),new Date(note.getEndTime()));
                taskSeries.add(task);
            }
        }
    }
}
