/**
 * Binds the elements of this package to one namespace, qualifying local child elements as well.
 */
@XmlSchema(namespace = "http://www.solbetix.edu/Solvalor/ToneRow", elementFormDefault = XmlNsForm.QUALIFIED)
package obnoVex;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
