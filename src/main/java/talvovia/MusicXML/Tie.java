package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tie complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="tie">
 *   &lt;attribute name="type" type="{http://www.talvovia.com/MusicXML}start-stop" use="required" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tie")
public class Tie {

    @XmlAttribute(name = "type", required = true)
    protected StartStop type;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link StartStop }
     */
    public StartStop getType() {
        return this.type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link StartStop }
     */
    public void setType(StartStop value) {
        this.type = value;
    }

}
