package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for degree complex type.
 * 
 * <p>The project only names this type; its content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="degree"/>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "degree")
public class Degree {


}
