package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Key;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.ScalaNumber;
import Solvalor.Sequence;
import Solvalor.StepClassSet;
import Solvalor.TonicReference;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame 
{
    private JGraph m_jgFilteredPointSymmetry = null;
    /**
     * Filled once by initializeFPSRing. Methods that call get() on it expect all five keys to be
     * present.
     */
    private Hashtable<Integer,JGraphFPSRing> m_htFPSRings = new Hashtable<Integer,JGraphFPSRing>();
    private DefaultGraphCell m_gcFPSChordLabel = null;
    private Hashtable<Integer,Vector<String>> m_htFPSVertexLabels = new Hashtable<Integer, Vector<String>>();
	/**
	 * Ring keys are compared by reference in setFPSRingsVerticesUserObjects, so rings must be
	 * stored and looked up with these exact instances.
	 */
	static final Integer CHORD_RING_KEY = new Integer(0);
	static final Integer NINTH_CHORD_RING_KEY = new Integer(1);
	static final Integer DIATONIC_RING_KEY = new Integer(2);
	static final Integer INFLECTION_RING_KEY = new Integer(3);
	static final Integer CHROMATIC_RING_KEY = new Integer(4);
    Sequence m_sequence = null;
    private JScrollPane jScrollPanejGraph;
    private JSlider jSliderChordNumber;
    private JToggleButton jToggleButtonShowNoteNames;
    
    
    // remove the vertices of the given ring from the graph
    void removeRingVertices(Integer integerRingKey)
    {
        JGraphFPSRing jgFPSRing = m_htFPSRings.get(integerRingKey);
        m_jgFilteredPointSymmetry.getGraphLayoutCache().remove(jgFPSRing.m_vVertices.toArray());
    } // removeRingVertices()    
    
    void drawVisibleRings()
    {
        Chord chord = null;
        if (m_sequence != null)
            chord = getCurrentChord();
        
        m_htFPSRings.get(CHORD_RING_KEY).circle();
        m_htFPSRings.get(DIATONIC_RING_KEY).circle();
        m_htFPSRings.get(CHROMATIC_RING_KEY).circle();
         
        // Hidden rings have their vertices taken out of the layout cache, not just left undrawn.
        if (isNinthChordRingVisible(chord)) {
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).circle();
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).refreshVerticesShapes();
        } else {
            removeRingVertices(NINTH_CHORD_RING_KEY);
        }

        if (getInflectionRingStatus(chord) == 8 ||
                getInflectionRingStatus(chord) == 9) {
            m_htFPSRings.get(INFLECTION_RING_KEY).circle();
            m_htFPSRings.get(INFLECTION_RING_KEY).refreshVerticesShapes();
        } else {
            removeRingVertices(INFLECTION_RING_KEY);
        }

    } // drawVisibleRings()

    boolean isNinthChordRingVisible(Chord chord)
    {
        if (chord == null)
            return false;
        StepClassSet scSet = chord.getStepClassSet();
        // Shown for ninth chords and also for step class set type 19.
        return scSet.isNinthChord() || scSet.getType() == 19;
    } // isNinthChordRingVisible() 

    // return the number of inflection ring vertices (8 or 9) or -1 for no inflection ring
    int getInflectionRingStatus(Chord chord)
    {
        if (chord == null)
            return -1;

        StepClassSet scSet = chord.getStepClassSet();
        int iChordQuality = scSet.getChordQuality();
        if (iChordQuality == 15 ||
            iChordQuality == 39 ||
            iChordQuality == 21 ||
            iChordQuality == 5) 
        {
            return 9;
        } else if (iChordQuality == 22 ||
            iChordQuality == 171) 
        {
            return 8;
        }
        return -1;
    } // getInflectionRingStatus() 
    
    // returns the chord selected by the chord number slider
    Chord getCurrentChord()
    {
        // The slider is 1-based and chord indexes are 0-based, so slider value 1 selects chord 0.
        int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
        return m_sequence.getChord(iCurrentChordIndex);
    }

    /**
     * Inserts a label cell and draws the chord name onto the current background image. Nothing is
     * drawn when there is no graph, background image or sequence.
     */
    void drawFPSChordName(int iCurrentChordIndex)
    {
        if (m_jgFilteredPointSymmetry == null)
            return;
        ImageIcon icBackground = m_jgFilteredPointSymmetry.getBackgroundImage();
        if (icBackground != null)
        {
            // Relies on the background being a BufferedImage, which is what clearFPSBackground
            // installs.
            BufferedImage bi = (BufferedImage) icBackground.getImage();
            Graphics g = bi.getGraphics();
            Graphics2D g2 = (Graphics2D) g;
            if (g != null) 
            {
                if (m_sequence == null)
                    return;

                // x is half the scroll pane width but no less than 500. A width of 800 gives 500,
                // and a width of 1200 gives 600.
                int iX = (jScrollPanejGraph.getWidth() / 2) < 500 ? 500 : jScrollPanejGraph.getWidth() / 2;
                int iY = 30; // very top
                m_gcFPSChordLabel = createDiatonicLatticeChordLabelGraphCell(0, iCurrentChordIndex);
                Rectangle2D rectChordLabel = GraphConstants.getBounds(m_gcFPSChordLabel.getAttributes());
                // The label cell ends 7 px to the left of x and sits above the text baseline at y
                // = 30.
                rectChordLabel.setRect(iX - rectChordLabel.getWidth() - 7, iY - rectChordLabel.getHeight(), rectChordLabel.getWidth(), rectChordLabel.getHeight());
                GraphConstants.setBounds(m_gcFPSChordLabel.getAttributes(), rectChordLabel);
                m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(m_gcFPSChordLabel);

                // draw name of chord 
                Chord chord = m_sequence.getChord(iCurrentChordIndex);
                String sKey = chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName();
                String sChordName = sKey + ": " + chord.getChordInfo();
                sChordName = Note.convertToProperSharpOrFlatSymbols(sChordName);

                g.setFont(new java.awt.Font("TimesRoman", Font.PLAIN, 14));
                g.setColor(Color.black);
                g.drawString(sChordName, iX, iY);
                g.dispose();
                m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(bi));
            } else 
            {
                System.out.println("G is NULL");
            }
        }// if icBackground
    } // drawFPSChordName()   
    
    void drawFPSRingsBeamlines()
    {
        m_htFPSRings.get(CHORD_RING_KEY).drawBeamLines();
    } // drawFPSRingsBeamlines()
    
    void setFPSRingsVerticesUserObjects(Chord chord)
    {
        Enumeration<Integer> enumKeys = m_htFPSRings.keys();
        while (enumKeys.hasMoreElements()) 
        {
            // The == tests below compare Integer references. They hold only because the table is
            // filled with these same static constants.
            Integer key = enumKeys.nextElement();
            JGraphFPSRing jgFPSRing = m_htFPSRings.get(key);
            // check if we should skip the ring for this chord type 
            if (chord != null && 
                    ((key == NINTH_CHORD_RING_KEY && 
                        ! chord.getStepClassSet().isNinthChord()) ||
                    (key == INFLECTION_RING_KEY && 
                        getInflectionRingStatus(chord) == -1))) 
            {
                continue; // skip this ring since it doesn't apply to the given chord
            }
            
            Vector<DefaultGraphCell> vVertices = jgFPSRing.m_vVertices;
            for (int j = 0; j < vVertices.size(); ++j)
            {
                String sVertexLabel = "";
                if (jToggleButtonShowNoteNames.isSelected()) {
                    // Needs a label vector for this key with at least as many entries as the ring
                    // has vertices. The getRotationOf... methods store those vectors.
                    sVertexLabel = m_htFPSVertexLabels.get(key).get(j);
                } else {
                    // Without note names, each vertex shows its own index.
                    sVertexLabel = j + ""; // can be 0-11 for chromatic ring
                }
                vVertices.get(j).setUserObject(sVertexLabel);
            }
        }
    } // setFPSRingsVerticesUserObjects()

    void clearFPSBackground()
    {
        if (m_jgFilteredPointSymmetry == null)
            return;

        // drawFPSChordName inserts a new label cell on every call, so the old one is removed first
        // to keep only one.
        if (m_gcFPSChordLabel != null) 
        {
            // remove existing label
            Object[] rgoTmp = { m_gcFPSChordLabel };
            m_jgFilteredPointSymmetry.getGraphLayoutCache().remove(rgoTmp);
        }

        // replace the existing background image with a blank one
        ImageIcon icBackground = m_jgFilteredPointSymmetry.getBackgroundImage();
        // Without an existing background, none is created here, and drawFPSChordName then draws
        // nothing.
        if (icBackground != null)    
        {
            BufferedImage bi = (BufferedImage) icBackground.getImage();
            // new blank image of the scroll pane's size
            BufferedImage bi1 = new BufferedImage(jScrollPanejGraph.getSize().width, jScrollPanejGraph.getSize().height, BufferedImage.TYPE_INT_ARGB);
            m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(bi1));		
        }
    } // clearFPSBackground
    
    // Create all FPS rings based on current frame size (width and height), or redraw
    // the existing rings if they have already been placed
    void initializeFPSRing()
    {
        // hide both scroll bars
        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        
        // Once the rings exist, later calls only clear and redraw them. Origin and radii stay as
        // first computed.
        if (hasMinimumFPSRings()) 
        {
            clearFPSBackground();
            drawFPSRings();
            return;
        }
        
        // rings not created yet, so create them
        Rectangle rectSize = this.jScrollPanejGraph.getBounds();
        Dimension dimJGraph = new Dimension();
        // The origin is at a quarter of the width and half the height, but at least (240, 200). At
        // x = 240, the 210-radius outer ring keeps a 30 px left margin.
        Point ptFPSOrigin = new Point((int)(rectSize.getWidth() / 4 < 240 ? 240 : rectSize.getWidth() / 4), 
                                      (int)(rectSize.getHeight() / 2 < 200 ? 200 : rectSize.getHeight() / 2));
        dimJGraph.setSize(rectSize.getWidth(), rectSize.getHeight());

        // create outer FPS ring with 12 vertices : Chromatic ring
        JGraphFPSRing fpsChromaticRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 210, null, null);
        // The inflection ring's vertex count is not set here because it is 8 or 9 depending on the
        // chord.
        fpsChromaticRing.setNumberOfVertices(12);

        // create inflection ring 
        JGraphFPSRing fpsInflectionRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 175, null, null);

        // create diatonic ring with outer chromatic ring as outer ring
        JGraphFPSRing fpsDiatonicRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 140, null, null);
        fpsDiatonicRing.setNumberOfVertices(7);

        // create ninth chord ring
        JGraphFPSRing fpsNinthChordRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 105, null, null);
        fpsNinthChordRing.setNumberOfVertices(8);

        // create tertian chord ring
        JGraphFPSRing fpsChordRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 70, null, null);
        // Outer-ring links run chord → diatonic → chromatic. The ninth chord and inflection rings
        // have none.
        fpsChordRing.setOuterRing(fpsDiatonicRing);
        fpsDiatonicRing.setOuterRing(fpsChromaticRing);

        // store references to all the rings
         m_htFPSRings.put(CHORD_RING_KEY, fpsChordRing);
         m_htFPSRings.put(NINTH_CHORD_RING_KEY, fpsNinthChordRing);
         m_htFPSRings.put(DIATONIC_RING_KEY, fpsDiatonicRing);
         m_htFPSRings.put(INFLECTION_RING_KEY, fpsInflectionRing);
         m_htFPSRings.put(CHROMATIC_RING_KEY, fpsChromaticRing);

         // draw the rings
        drawFPSRings();

    }
    
    // Initializes the diatonic and chromatic ring vertex labels and returns
    // the rotation of the diatonic ring for the given chord.
    double getRotationOfDiatonicRing(int iChordNo)
    {
        // With no sequence, there is no rotation and the labels are left unchanged.
        if (m_sequence == null)
            return 0;

        Chord chord = m_sequence.getChord(iChordNo);
        chord.getRoot();
        Key key = chord.getTonicization().getKey();
        double dRotation = 0;


        // adjust the key's tonal center according to the FPS rotation mode
        int iFPSRotationMode = key.getFPSRotationMode(chord);
        boolean bFirstPass = true; // first transformation switches between major and minor
        int iWhileLoopCount = 0; // limits the number of key adjustments
        StepClassSet scSet = chord.getStepClassSet();
        // These qualities are the ones getInflectionRingStatus gives a ring to. They take a
        // temporary key on scale degree 0 or 1 instead of the rotation-mode loop, so the two lists
        // must stay in step.
        if (scSet.getChordQuality() == 39) 
        {
            // create new temporary Key on scale degree 0
            key = new Key(key.getScaleDegree(0));
        } 
        else if (scSet.getChordQuality() == 21
                || scSet.getChordQuality() == 5) 
        {
            // create new temporary Key on scale degree 1
            key = new Key(key.getScaleDegree(1));
        } 
        else if (scSet.getChordQuality() == 15
                || scSet.getChordQuality() == 22) 
        {
            // create new temporary Key on scale degree 0
            key = new Key(key.getScaleDegree(0));
        } 
        else if (scSet.getChordQuality() == 171) 
        {
            // create new temporary Key on scale degree 0
            key = new Key(key.getScaleDegree(0));
            Note noteSol = key.getScaleDegree(1);
            noteSol.getPitchClassNumber();
            dRotation += 0.3;
        }
        else 
        {
            // At most 13 key adjustments. The key from the last pass is used whether or not the
            // mode has reached 0.
            while (iFPSRotationMode != 0 && iWhileLoopCount < 13) 
            {
                if (iFPSRotationMode == 2) 
                {
                    // lower the notes with accidental 1 in this key
                    Vector vNotes = chord.getNotes();
                    for (int i = 0; i < chord.length(); ++i) 
                    {
                        Note note = (Note) vNotes.get(i);
                        if (key.getAccidentalOfNote(note) == 1) {
                            TonicReference tr = new TonicReference(note.getTonicReference());
                            // The lowered pitch number is narrowed to a byte.
                            ScalaNumber pitchNo = new ScalaNumber((byte)(note.getPitchNumber() - 1)); // lower pitch number by one
                            Vector vNoteProperties = new Vector<Object>();
                            vNoteProperties.add(tr);
                            vNoteProperties.add(pitchNo);
                            note = new Note(note.getAttackTime(), note.getReleaseTime(), vNoteProperties);

                            // add to a cloned vector of notes
                            Vector vNotesForNewChord = new Vector<Note>();
                            for (int j = 0; j < vNotes.size(); ++j) 
                            {
                                if (j == i)
                                    vNotesForNewChord.add(note);
                                else
                                    vNotesForNewChord.add(new Note((Note) vNotes.get(j)));
                            }

                            // create new temporary Chord with the replaced pitches
                            chord = new Chord(chord.getStartTime(), chord.getEndTime(), vNotesForNewChord, key);
                        }
                    }
                }
                else if (iFPSRotationMode == 1) 
                {
                    // Rotation mode 1 first moves a minor key to its parallel major, then raises
                    // the key signature by one on each later pass.
                    if (key.isMinor() && bFirstPass) 
                    {
                        // use the parallel major
                        bFirstPass = false;
                        key = new Key(key.getTonicNote(), true, key.getStartTime(), key.getEndTime());
                    } 
                    else 
                    {
                        // sharpen all scale degrees
                        key = new Key(key.getKeySignature() + 1, key.isMajor(), key.getStartTime(), key.getEndTime());
                    }
                }
                else if (iFPSRotationMode == -1) 
                {
                    if (key.isMajor() && bFirstPass) 
                    {
                        // use the parallel minor
                        key = new Key(key.getTonicNote(), false, key.getStartTime(), key.getEndTime());
                    } 
                    else 
                    {
                        // flatten all scale degrees
                        key = new Key(key.getKeySignature() - 1, key.isMajor(), key.getStartTime(), key.getEndTime());
                    }	
                }
                iFPSRotationMode = key.getFPSRotationMode(chord);
                if (++iWhileLoopCount == 13) 
                {
                    // fall back to the chord's own key
                    iFPSRotationMode = chord.getKey().getFPSRotationMode(chord);
                }
            } // end while (iFPSRotationMode != 0)
        }
        
        // create diatonic ring vertex labels
        Vector<String> vDiatonicRingVertexLabels = new Vector<String>();
        for (int i = 0; i < 7; ++i) 
        {
            // Vertex 0 is 'C' and the labels run C D E F G A B.
            int iStepNameNo = (i + 2) % 7;
            char cStepName = (char)('A' + iStepNameNo);
            String sLabel = "" + cStepName;
            vDiatonicRingVertexLabels.add(sLabel);
        }
        m_htFPSVertexLabels.put(DIATONIC_RING_KEY, vDiatonicRingVertexLabels);

        // create chromatic ring vertex labels
        Vector<String> vChromaticRingVertexLabels = new Vector<String>();
        // Vertex i is labelled with pitch class i, spelled against the adjusted key's tonic
        // reference.
        for (int i = 0; i < 12; ++i) 
        {
            Vector vNoteProperties = new Vector<Object>();
            vNoteProperties.add(key.getTonicReference());
            vNoteProperties.add(PitchClass.getPC(i));
            Note note = new Note(vNoteProperties);
            String sLabel = note.getCorrectlySpelledPitchClassName();
            vChromaticRingVertexLabels.add(sLabel);
        }
        m_htFPSVertexLabels.put(CHROMATIC_RING_KEY, vChromaticRingVertexLabels);

        // calculate the diatonic rotation
        int iPitchClass = key.getTonicNote().getPCNumber();
        int iStepClass = key.getTonicNote().getStepClassNumber();
        if (key.isMajor())
            dRotation += (double)(7 * (iPitchClass - 1) - 12 * (iStepClass - 1)) / 12.0 + 0.001;
        else
            dRotation += (double)(7 * (iPitchClass + 2) - 12 * (iStepClass + 1)) / 12.0 + 0.001;

        return dRotation;
    } // getRotationOfDiatonicRing()    
    
    // Initializes the inflection ring vertex labels and returns the remaining
    // fractional rotation of the inflection ring, or Double.MAX_VALUE when the
    // chord has no inflection ring.
    double getRotationOfInflectionRing(int iChordNo)
    { 
        // Double.MAX_VALUE marks "no inflection ring", both here and when the chord's quality has
        // none.
        if (m_sequence == null)
            return Double.MAX_VALUE;

        Chord chord = m_sequence.getChord(iChordNo);

        int nIRVertices = getInflectionRingStatus(chord);
        if (nIRVertices != 8 && nIRVertices != 9)
            return Double.MAX_VALUE;
        
        Key key = chord.getTonicization().getKey();
        double dRotation = 0;

        Vector<String> vInflectionRingVertexLabels = new Vector<String>();
        // setSize fills the vector with nulls so set() can write any index. The offsets below,
        // taken modulo the ring size, reach every index exactly once.
        vInflectionRingVertexLabels.setSize(nIRVertices);

        StepClassSet scSet = chord.getStepClassSet();
        
        // use the key for the chromatic chord
        key = key.getKeyForChromaticChord(chord);
        Note noteTi;
        // Quality 171 takes Ti from scale degree 1 and every other inflection chord takes it from
        // degree 5, both in the key from getKeyForChromaticChord.
        if (scSet.getChordQuality() == 171) 
            noteTi = key.getScaleDegree(1);
        else    
            noteTi = key.getScaleDegree(5);
        byte bTiPitchClassNo = noteTi.getPitchClassNumber();
        // Ti's pitch class scaled to ring vertices. For example, pitch class 11 on a 9-vertex ring
        // gives 99 / 12 = 8.25, plus 0.0001 = 8.2501. It rounds to vertex 8 and leaves 0.2501 as
        // the rotation. Since the pitch class is at most 11, the index is at most 7 on 8 vertices
        // (7.33) and at most 8 on 9 vertices (8.25), so it never runs past the last vertex.
        dRotation = (double)((bTiPitchClassNo*nIRVertices) / 12.0) + 0.0001;
        
        // round to the nearest vertex and keep the remainder as the rotation
        int iVertexLabelIndex = Math.round((float)dRotation);
        // After rounding, the returned rotation is always within half a vertex of zero.
        dRotation -= iVertexLabelIndex;
        
        if (nIRVertices == 8)
        {
            if (scSet.getChordQuality() == 171) 
            {
                // Offsets from Ti are 0,1,3,4,6,7,9,10, alternating half and whole steps
                // (octatonic).
                vInflectionRingVertexLabels.set(iVertexLabelIndex, PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+1)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+1)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+2)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+3)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+3)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+4)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+4)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+6)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+5)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+7)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+6)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+9)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+7)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+10)%12));
            } 
            else 
            {
                // Offsets from Ti are 0,2,3,5,6,8,9,11, alternating whole and half steps
                // (octatonic).
                vInflectionRingVertexLabels.set(iVertexLabelIndex, PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+1)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+2)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+2)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+3)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+3)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+5)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+4)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+6)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+5)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+8)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+6)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+9)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+7)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+11)%12));
            }
        }
        else if (nIRVertices == 9)
        {
            // Offsets from Ti are 0,1,2,4,5,6,8,9,10, a repeating 1,1,2 pattern over nine
            // vertices.
            vInflectionRingVertexLabels.set(iVertexLabelIndex, PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+1)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+1)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+2)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+2)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+3)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+4)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+4)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+5)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+5)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+6)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+6)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+8)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+7)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+9)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+8)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+10)%12));
        }

        // store the inflection ring vertex labels
        m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

        noteTi.getStepClassNumber();

        return dRotation;
    } // getRotationOfInflectionRing()    
}
