package org.valnoria.ldssa.service.data;

import java.util.List;

/**
 * Catalogs Data Object from MLanguage api.
 */
public class CatalogsData extends BaseData
{
    /**
     * Stays null until setCatalog is called. Nothing here creates the list.
     */
    private List<CatalogData> catalog;
    
    /**
     * @return the catalog
     */
    public List<CatalogData> getCatalog()
    {
        return catalog;
    }

    /**
     * @param catalog the catalog to set
     */
    public void setCatalog(List<CatalogData> catalog)
    {
        this.catalog = catalog;
    }
}
