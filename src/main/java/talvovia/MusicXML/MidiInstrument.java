package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for midi-instrument complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="midi-instrument">
 *   &lt;sequence>
 *     &lt;element name="midi-name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="midi-program" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}IDREF" use="required" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "midi-instrument", propOrder = { "midiName", "midiProgram" })
public class MidiInstrument {

    @XmlElement(name = "midi-name")
    protected java.lang.String midiName;
    @XmlElement(name = "midi-program")
    protected Integer midiProgram;
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    @XmlAttribute(name = "id", required = true)
    protected Object id;

    /**
     * Gets the value of the midiName property.
     * 
     * @return possible object is {@link java.lang.String }
     */
    public java.lang.String getMidiName() {
        return this.midiName;
    }

    /**
     * Gets the value of the midiProgram property.
     * 
     * @return possible object is {@link Integer }
     */
    public Integer getMidiProgram() {
        return this.midiProgram;
    }

    /**
     * Sets the value of the midiProgram property.
     * 
     * @param value allowed object is {@link Integer }
     */
    public void setMidiProgram(Integer value) {
        this.midiProgram = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link Object }
     */
    public Object getId() {
        return this.id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link Object }
     */
    public void setId(Object value) {
        this.id = value;
    }

}
