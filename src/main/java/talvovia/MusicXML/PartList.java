package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for part-list complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="part-list">
 *   &lt;sequence>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element name="part-group" type="{http://www.talvovia.com/MusicXML}part-group"/>
 *       &lt;element name="score-part" type="{http://www.talvovia.com/MusicXML}score-part"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "part-list", propOrder = { "partGroupOrScorePart" })
public class PartList {

    @XmlElements({
        @XmlElement(name = "part-group", type = PartGroup.class),
        @XmlElement(name = "score-part", type = ScorePart.class)
    })
    protected List<Object> partGroupOrScorePart;

    /**
     * Gets the live list of the partGroupOrScorePart property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Object> getPartGroupOrScorePart() {
        if (partGroupOrScorePart == null) {
            partGroupOrScorePart = new ArrayList<Object>();
        }
        return this.partGroupOrScorePart;
    }

}
