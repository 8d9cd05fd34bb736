/*
 * Builds a small MusicXML score in memory and writes it out as formatted XML. The calls must run
 * in order: init sets up the JAXB context and object factory, populateTree uses that factory to
 * build a partwise score with two piano score parts, and writeMusicXML marshals that score to a
 * file. Each score part gets a matching part holding one measure.
 */
package Solvalor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.PartList;
import talvovia.MusicXML.PartName;
import talvovia.MusicXML.ScorePart;
import talvovia.MusicXML.ScorePartwise;
import talvovia.MusicXML.ScorePartwise.Part;
import talvovia.MusicXML.ScorePartwise.Part.Measure;

public class MusicXMLTest{

    private JAXBContext m_jc;
    private Marshaller m_marshaller = null;
    private ObjectFactory m_objFactory = null;

    private ScorePartwise m_spScorePartwise = null;

    public MusicXMLTest(){
    }
    
    /**
     * Must run before populateTree and writeMusicXML, which dereference the factory and context
     * set here and would throw NullPointerException without them.
     */
    public void init() throws JAXBException{
        m_jc = JAXBContext.newInstance( "talvovia.MusicXML" );
        m_objFactory = new ObjectFactory();
    }

    public void populateTree() throws JAXBException{
        // Both score parts go into the part-group-or-score-part list, in order.
        m_spScorePartwise = m_objFactory.createScorePartwise();//root object
        PartList partList = m_objFactory.createPartList();
        List listParts    = m_spScorePartwise.getPart();//Parts stored directly under ScorePartwise object
        m_spScorePartwise.setPartList( partList );

        //Set up the first piano part
        ScorePart scorePart = makeScorePart( "Piano1" , 1 );
        partList.getPartGroupOrScorePart().add( scorePart );
        // makePart already appends the new part to the score, so the returned reference is only a
        // convenience.
        Part part = makePart( scorePart );

        ScorePart scorePart2 = makeScorePart( "Piano2", 2);
        List listPartGroupOrScorePart = partList.getPartGroupOrScorePart();//All elements are stored in this list
                                                                        //regardless if there are 2 or 200
        listPartGroupOrScorePart.add( scorePart2 );
        part = makePart( scorePart2 );
    }

    ScorePart makeScorePart( String sPartName, int iPartNo)
    throws JAXBException{
        ScorePart scorePart = m_objFactory.createScorePart();
        PartName partName   = m_objFactory.createPartName();
        partName.setValue( sPartName );
        scorePart.setPartName( partName );
        // The id is the part number as text, so 2 becomes "2".
        scorePart.setId( ""+ iPartNo );
        return scorePart;
    }

    Part makePart( ScorePart scorePart ) throws JAXBException{
        List listParts    = m_spScorePartwise.getPart();
        Part part = m_objFactory.createScorePartwisePart();
        listParts.add( part );
        // The part's id is set to the ScorePart object itself, which ties this part to its entry
        // in the part list.
        part.setId( scorePart );
        //Construct a Measure for this Part
        List listMeasure = part.getMeasure();
        Measure measure = m_objFactory.createScorePartwisePartMeasure();
        listMeasure.add( measure );
        // Every measure built here is numbered "0".
        measure.setNumber( "" + 0 );
        return part;
    }

    void writeMusicXML( String sFilePath ){
        try {
            // The marshaller is created on the first write and reused on later calls.
            if ( m_marshaller == null )
                m_marshaller = m_jc.createMarshaller();
            m_marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            File XMLfile = new File( sFilePath );
            // The stream is closed even when marshalling throws; errors are only printed, so
            // callers cannot tell that a write failed.
            try ( FileOutputStream out = new FileOutputStream( XMLfile ) ) {
                m_marshaller.marshal(m_spScorePartwise, out);
            }
        } catch (JAXBException je) {
            je.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
    public static void main( String[] args ){
        MusicXMLTest musicXMLTest = new MusicXMLTest();
        try{
            musicXMLTest.init();
            musicXMLTest.populateTree();
            // args[0] is the output path; if it is missing, the ArrayIndexOutOfBoundsException
            // escapes because only JAXBException is caught.
            musicXMLTest.writeMusicXML( args[0] );
        }catch( JAXBException e ){
            System.out.println( e );
        }
    }

}
