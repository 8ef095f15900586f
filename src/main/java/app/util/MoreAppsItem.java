/*
 * Plain holder for one promoted app's title, icon, link, banner and animated flag.
 */
package app.util;

public class MoreAppsItem{
    public String title;
    public String icon;
    public String link;
    public int animated;
    public String banner;

    public int getAnimated() {
        return animated;
    }


    public String getTitle() {
        return title;
    }
}
