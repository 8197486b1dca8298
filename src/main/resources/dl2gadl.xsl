<?xml version="1.0" encoding="UTF-8"?>
<!-- Gathers the declarations of a description's schemas into one schema in $dataNamespace. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:xs="http://www.w3.org/2001/XMLSchema">
  <xsl:param name="dataNamespace"/>
  <xsl:template match="types">
    <types>
      <xs:schema targetNamespace="{$dataNamespace}">
        <xsl:copy-of select="xs:schema/*"/>
      </xs:schema>
    </types>
  </xsl:template>
</xsl:stylesheet>
