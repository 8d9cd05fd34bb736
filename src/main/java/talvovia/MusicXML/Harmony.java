package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for harmony complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="harmony">
 *   &lt;sequence>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element name="root" type="{http://www.talvovia.com/MusicXML}root"/>
 *       &lt;element name="function" type="{http://www.talvovia.com/MusicXML}style-text"/>
 *       &lt;element name="kind" type="{http://www.talvovia.com/MusicXML}kind"/>
 *       &lt;element name="inversion" type="{http://www.talvovia.com/MusicXML}inversion"/>
 *       &lt;element name="bass" type="{http://www.talvovia.com/MusicXML}bass"/>
 *       &lt;element name="degree" type="{http://www.talvovia.com/MusicXML}degree"/>
 *     &lt;/choice>
 *     &lt;element name="level" type="{http://www.talvovia.com/MusicXML}level" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;attribute name="type" type="{http://www.talvovia.com/MusicXML}harmony-type" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "harmony", propOrder = { "harmonyChord", "level" })
public class Harmony {

    @XmlElements({
        @XmlElement(name = "root", type = Root.class),
        @XmlElement(name = "function", type = StyleText.class),
        @XmlElement(name = "kind", type = Kind.class),
        @XmlElement(name = "inversion", type = Inversion.class),
        @XmlElement(name = "bass", type = Bass.class),
        @XmlElement(name = "degree", type = Degree.class)
    })
    protected List<Object> harmonyChord;
    protected Level level;
    @XmlAttribute(name = "type")
    protected HarmonyType type;

    /**
     * Gets the live list of the harmonyChord property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Object> getHarmonyChord() {
        if (harmonyChord == null) {
            harmonyChord = new ArrayList<Object>();
        }
        return this.harmonyChord;
    }

    /**
     * Gets the value of the level property.
     * 
     * @return possible object is {@link Level }
     */
    public Level getLevel() {
        return this.level;
    }

    /**
     * Sets the value of the level property.
     * 
     * @param value allowed object is {@link Level }
     */
    public void setLevel(Level value) {
        this.level = value;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link HarmonyType }
     */
    public void setType(HarmonyType value) {
        this.type = value;
    }

}
