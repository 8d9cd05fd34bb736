package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for notations complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="notations">
 *   &lt;sequence>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element name="tied" type="{http://www.talvovia.com/MusicXML}tied"/>
 *       &lt;element name="slur" type="{http://www.talvovia.com/MusicXML}slur"/>
 *       &lt;element name="tuplet" type="{http://www.talvovia.com/MusicXML}tuplet"/>
 *       &lt;element name="glissando" type="{http://www.talvovia.com/MusicXML}glissando"/>
 *       &lt;element name="slide" type="{http://www.talvovia.com/MusicXML}slide"/>
 *       &lt;element name="ornaments" type="{http://www.talvovia.com/MusicXML}ornaments"/>
 *       &lt;element name="technical" type="{http://www.talvovia.com/MusicXML}technical"/>
 *       &lt;element name="articulations" type="{http://www.talvovia.com/MusicXML}articulations"/>
 *       &lt;element name="dynamics" type="{http://www.talvovia.com/MusicXML}dynamics"/>
 *       &lt;element name="fermata" type="{http://www.talvovia.com/MusicXML}fermata"/>
 *       &lt;element name="arpeggiate" type="{http://www.talvovia.com/MusicXML}arpeggiate"/>
 *       &lt;element name="non-arpeggiate" type="{http://www.talvovia.com/MusicXML}non-arpeggiate"/>
 *       &lt;element name="accidental-mark" type="{http://www.talvovia.com/MusicXML}accidental-mark"/>
 *       &lt;element name="other-notation" type="{http://www.talvovia.com/MusicXML}other-notation"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notations", propOrder = { "tiedOrSlurOrTuplet" })
public class Notations {

    @XmlElements({
        @XmlElement(name = "tied", type = Tied.class),
        @XmlElement(name = "slur", type = Slur.class),
        @XmlElement(name = "tuplet", type = Tuplet.class),
        @XmlElement(name = "glissando", type = Glissando.class),
        @XmlElement(name = "slide", type = Slide.class),
        @XmlElement(name = "ornaments", type = Ornaments.class),
        @XmlElement(name = "technical", type = Technical.class),
        @XmlElement(name = "articulations", type = Articulations.class),
        @XmlElement(name = "dynamics", type = Dynamics.class),
        @XmlElement(name = "fermata", type = Fermata.class),
        @XmlElement(name = "arpeggiate", type = Arpeggiate.class),
        @XmlElement(name = "non-arpeggiate", type = NonArpeggiate.class),
        @XmlElement(name = "accidental-mark", type = AccidentalMark.class),
        @XmlElement(name = "other-notation", type = OtherNotation.class)
    })
    protected List<Object> tiedOrSlurOrTuplet;

    /**
     * Gets the live list of the tiedOrSlurOrTuplet property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Object> getTiedOrSlurOrTuplet() {
        if (tiedOrSlurOrTuplet == null) {
            tiedOrSlurOrTuplet = new ArrayList<Object>();
        }
        return this.tiedOrSlurOrTuplet;
    }

}
