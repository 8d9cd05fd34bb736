package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tied complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="tied">
 *   &lt;attribute name="type" type="{http://www.talvovia.com/MusicXML}start-stop-continue" use="required" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tied")
public class Tied {

    @XmlAttribute(name = "type", required = true)
    protected StartStopContinue type;

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link StartStopContinue }
     */
    public void setType(StartStopContinue value) {
        this.type = value;
    }

}
