package talvovia.MusicXML;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sound complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="sound">
 *   &lt;sequence>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element name="midi-device" type="{http://www.talvovia.com/MusicXML}midi-device"/>
 *       &lt;element name="midi-instrument" type="{http://www.talvovia.com/MusicXML}midi-instrument"/>
 *       &lt;element name="play" type="{http://www.talvovia.com/MusicXML}play"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 *   &lt;attribute name="tempo" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *   &lt;attribute name="dynamics" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sound", propOrder = { "midiDeviceAndMidiInstrumentAndPlay" })
public class Sound {

    @XmlElements({
        @XmlElement(name = "midi-device", type = MidiDevice.class),
        @XmlElement(name = "midi-instrument", type = MidiInstrument.class),
        @XmlElement(name = "play", type = Play.class)
    })
    protected List<Object> midiDeviceAndMidiInstrumentAndPlay;
    @XmlAttribute(name = "tempo")
    protected BigDecimal tempo;
    @XmlAttribute(name = "dynamics")
    protected BigDecimal dynamics;

    /**
     * Gets the live list of the midiDeviceAndMidiInstrumentAndPlay property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Object> getMidiDeviceAndMidiInstrumentAndPlay() {
        if (midiDeviceAndMidiInstrumentAndPlay == null) {
            midiDeviceAndMidiInstrumentAndPlay = new ArrayList<Object>();
        }
        return this.midiDeviceAndMidiInstrumentAndPlay;
    }

    /**
     * Gets the value of the tempo property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getTempo() {
        return this.tempo;
    }

    /**
     * Sets the value of the tempo property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setTempo(BigDecimal value) {
        this.tempo = value;
    }

    /**
     * Gets the value of the dynamics property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getDynamics() {
        return this.dynamics;
    }

}
