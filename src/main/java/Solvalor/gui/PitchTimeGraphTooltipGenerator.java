package Solvalor.gui;

import Solvalor.Note;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.jfree.data.gantt.XYTaskDataset;
import org.jfree.data.xy.XYDataset;

/**
 * Tool tip generator for pitch time graph.
 */
public class PitchTimeGraphTooltipGenerator extends StandardXYToolTipGenerator
{
  /**
   * Requires an XYTaskDataset. The series and item indices go straight into its
   * TaskSeriesCollection, and the tooltip is that task's description.
   */
  @Override public String generateToolTip(
    XYDataset dataset,
    int series,
    int item)
  {
    XYTaskDataset xyTaskDataSet = (XYTaskDataset)dataset;

    TaskSeriesCollection taskSeriesCollection = xyTaskDataSet.getTasks();

    TaskSeries taskSeries = taskSeriesCollection.getSeries(series);

    Task task = taskSeries.get(item);

    return task.getDescription();
  }

  /**
   * Generate a tool tip for a note.
   *
   * @param note Note to generate tooltip for.
   *
   * @return String containing the generated tooltip.
   */
  static public String generateNoteToolTipString(
    Note note)
  {
    // Format is "name: (start, end)", with the pitch name passed through
    // convertToProperSharpOrFlatSymbols.
    return Note.convertToProperSharpOrFlatSymbols(note.getPitchName()) + ": (" + note.getStartTime() + ", " + note.getEndTime() + ")";
  }
} // end class PitchTimeGraphTooltipGenerator
