/*
 * Builds one note whose only property is the ratio "7/1" and prints every value derived from it to
 * standard output as a manual check. The constructor calls main with null, and main never reads
 * its arguments, so creating the class prints the same report.
 */
package Solvalor;

import java.util.Vector;

public class NoteTest
{
	public NoteTest(){
		main(null);
	}
	public static void main(String args[]){
		Vector vector = new Vector();
		vector.add(new Ratio("7/1"));
		Note n = new Note(vector);
		// The first two print groups put three comma-separated numbers on one line each, before
		// the labelled values.
		System.out.print(n.getPitchNumber()+", ");
		System.out.print(n.getStepNumber()+", ");
		System.out.println(n.getArpNumber());
		System.out.print(n.getPCNumber()+", ");
		System.out.print(n.getStepClassNumber()+", ");
		System.out.println(n.getArpClassNumber());
		System.out.println("Attack: "+n.getAttackTime());
		System.out.println("Release: "+n.getReleaseTime());
		System.out.println("Duration: "+n.getDuration());
		System.out.println("Channel: "+n.getChannelNumber());
		System.out.println("MIDI Pitch No: "+n.getMidiPitchNumber());
		System.out.println("Oct: "+n.getOctaveNumber());
		System.out.println("PC: "+n.getPC().getPCName());
		System.out.println("PC#: "+n.getPCNumber());
		System.out.println("ScalaOct: "+n.getScalaOctaveNumber());
		System.out.println("Name: "+n.getPitchName());
		System.out.println("ScalaName: "+n.getScalaPitchName());
		System.out.println("Track: "+n.getTrackNumber());
		System.out.println("Vel: "+n.getVelocity());						
	}
}
