package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for direction complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="direction">
 *   &lt;sequence>
 *     &lt;element name="direction-type" type="{http://www.talvovia.com/MusicXML}direction-type" maxOccurs="unbounded"/>
 *     &lt;element name="sound" type="{http://www.talvovia.com/MusicXML}sound" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "direction", propOrder = { "directionType", "sound" })
public class Direction {

    @XmlElement(name = "direction-type", required = true)
    protected List<DirectionType> directionType;
    protected Sound sound;

    /**
     * Gets the live list of the directionType property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<DirectionType> getDirectionType() {
        if (directionType == null) {
            directionType = new ArrayList<DirectionType>();
        }
        return this.directionType;
    }

    /**
     * Gets the value of the sound property.
     * 
     * @return possible object is {@link Sound }
     */
    public Sound getSound() {
        return this.sound;
    }

    /**
     * Sets the value of the sound property.
     * 
     * @param value allowed object is {@link Sound }
     */
    public void setSound(Sound value) {
        this.sound = value;
    }

}
