package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for credit complex type.
 * 
 * <p>The project only names this type; its content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="credit"/>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "credit")
public class Credit {


}
