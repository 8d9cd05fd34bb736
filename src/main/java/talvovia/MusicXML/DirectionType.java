package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for direction-type complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="direction-type">
 *   &lt;sequence>
 *     &lt;element name="words" type="{http://www.talvovia.com/MusicXML}formatted-text" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "direction-type", propOrder = { "words" })
public class DirectionType {

    protected List<FormattedText> words;

    /**
     * Gets the live list of the words property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<FormattedText> getWords() {
        if (words == null) {
            words = new ArrayList<FormattedText>();
        }
        return this.words;
    }

}
