package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for beater complex type.
 * 
 * <p>The project only names this type; its content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="beater"/>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "beater")
public class Beater {


}
