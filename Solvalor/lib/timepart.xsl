<?xml version="1.0" encoding="UTF-8"?>
<!--
  Converts a score-timewise MusicXML document into score-partwise (Solvalor_2.TIME_TO_PART_XSLT_PATH):
  the header and part-list are copied, and each part's contents of every measure are grouped
  under <part id> / <measure>, with the measure's attributes.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/score-timewise">
		<score-partwise>
			<xsl:copy-of select="@*"/>
			<xsl:copy-of select="*[not(self::measure)]"/>
			<xsl:for-each select="part-list/score-part">
				<xsl:variable name="id" select="@id"/>
				<part id="{$id}">
					<xsl:for-each select="/score-timewise/measure">
						<measure>
							<xsl:copy-of select="@*"/>
							<xsl:copy-of select="part[@id = $id]/node()"/>
						</measure>
					</xsl:for-each>
				</part>
			</xsl:for-each>
		</score-partwise>
	</xsl:template>
</xsl:stylesheet>
