package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for note complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="note">
 *   &lt;sequence>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element ref="grace"/>
 *       &lt;element ref="chord"/>
 *       &lt;element ref="pitch"/>
 *       &lt;element ref="unpitched"/>
 *       &lt;element ref="rest"/>
 *       &lt;element ref="tie"/>
 *       &lt;element ref="cue"/>
 *       &lt;element ref="duration"/>
 *       &lt;element ref="instrument"/>
 *       &lt;element ref="voice"/>
 *       &lt;element ref="type"/>
 *       &lt;element ref="dot"/>
 *       &lt;element ref="accidental"/>
 *       &lt;element ref="time-modification"/>
 *       &lt;element ref="stem"/>
 *       &lt;element ref="notehead"/>
 *       &lt;element ref="notehead-text"/>
 *       &lt;element ref="staff"/>
 *       &lt;element ref="beam"/>
 *       &lt;element ref="notations"/>
 *       &lt;element ref="lyric"/>
 *       &lt;element ref="play"/>
 *       &lt;element ref="footnote"/>
 *       &lt;element ref="level"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "note", propOrder = { "content" })
public class Note {

    @XmlElementRefs({
        @XmlElementRef(name = "grace", type = JAXBElement.class),
        @XmlElementRef(name = "chord", type = JAXBElement.class),
        @XmlElementRef(name = "pitch", type = JAXBElement.class),
        @XmlElementRef(name = "unpitched", type = JAXBElement.class),
        @XmlElementRef(name = "rest", type = JAXBElement.class),
        @XmlElementRef(name = "tie", type = JAXBElement.class),
        @XmlElementRef(name = "cue", type = JAXBElement.class),
        @XmlElementRef(name = "duration", type = JAXBElement.class),
        @XmlElementRef(name = "instrument", type = JAXBElement.class),
        @XmlElementRef(name = "voice", type = JAXBElement.class),
        @XmlElementRef(name = "type", type = JAXBElement.class),
        @XmlElementRef(name = "dot", type = JAXBElement.class),
        @XmlElementRef(name = "accidental", type = JAXBElement.class),
        @XmlElementRef(name = "time-modification", type = JAXBElement.class),
        @XmlElementRef(name = "stem", type = JAXBElement.class),
        @XmlElementRef(name = "notehead", type = JAXBElement.class),
        @XmlElementRef(name = "notehead-text", type = JAXBElement.class),
        @XmlElementRef(name = "staff", type = JAXBElement.class),
        @XmlElementRef(name = "beam", type = JAXBElement.class),
        @XmlElementRef(name = "notations", type = JAXBElement.class),
        @XmlElementRef(name = "lyric", type = JAXBElement.class),
        @XmlElementRef(name = "play", type = JAXBElement.class),
        @XmlElementRef(name = "footnote", type = JAXBElement.class),
        @XmlElementRef(name = "level", type = JAXBElement.class)
    })
    protected List<JAXBElement<?>> content;

    /**
     * Gets the live list of the content property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<JAXBElement<?>> getContent() {
        if (content == null) {
            content = new ArrayList<JAXBElement<?>>();
        }
        return this.content;
    }

}
