package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for score-part complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="score-part">
 *   &lt;sequence>
 *     &lt;element name="part-name" type="{http://www.talvovia.com/MusicXML}part-name"/>
 *     &lt;element name="score-instrument" type="{http://www.talvovia.com/MusicXML}score-instrument" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element name="midi-device" type="{http://www.talvovia.com/MusicXML}midi-device"/>
 *       &lt;element name="midi-instrument" type="{http://www.talvovia.com/MusicXML}midi-instrument"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 *   &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" use="required" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "score-part", propOrder = { "partName", "scoreInstrument", "midiDeviceAndMidiInstrument" })
public class ScorePart {

    @XmlElement(name = "part-name", required = true)
    protected PartName partName;
    @XmlElement(name = "score-instrument")
    protected List<ScoreInstrument> scoreInstrument;
    @XmlElements({
        @XmlElement(name = "midi-device", type = MidiDevice.class),
        @XmlElement(name = "midi-instrument", type = MidiInstrument.class)
    })
    protected List<Object> midiDeviceAndMidiInstrument;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    @XmlAttribute(name = "id", required = true)
    protected java.lang.String id;

    /**
     * Gets the value of the partName property.
     * 
     * @return possible object is {@link PartName }
     */
    public PartName getPartName() {
        return this.partName;
    }

    /**
     * Sets the value of the partName property.
     * 
     * @param value allowed object is {@link PartName }
     */
    public void setPartName(PartName value) {
        this.partName = value;
    }

    /**
     * Gets the live list of the scoreInstrument property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<ScoreInstrument> getScoreInstrument() {
        if (scoreInstrument == null) {
            scoreInstrument = new ArrayList<ScoreInstrument>();
        }
        return this.scoreInstrument;
    }

    /**
     * Gets the live list of the midiDeviceAndMidiInstrument property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Object> getMidiDeviceAndMidiInstrument() {
        if (midiDeviceAndMidiInstrument == null) {
            midiDeviceAndMidiInstrument = new ArrayList<Object>();
        }
        return this.midiDeviceAndMidiInstrument;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link java.lang.String }
     */
    public java.lang.String getId() {
        return this.id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link java.lang.String }
     */
    public void setId(java.lang.String value) {
        this.id = value;
    }

}
