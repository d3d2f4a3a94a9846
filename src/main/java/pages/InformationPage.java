/*
 * Each constant carries three fixed values, set once by the constructor and returned unchanged by
 * the getters; nothing in the enum computes or changes them.
 */
package pages;

import com.elbelia.fjb.R;

/**
 * The help pages of the information center: their title, the web address each opens in the in-app browser and
 * the screen name it is tracked under.
 */
public enum InformationPage {
    /**
     * Arguments follow the constructor's order: title, url, then an R.string id. The titles are
     * literal display text, not string resources.
     */
    HELP("Bantuan", "https://www.marketplace.example/fjb/bantuan", R.string.informationpage_ga_screen_help),
    HOW_TO_BUY("Cara Membeli", "https://www.marketplace.example/fjb/bantuan/cara-membeli",
            R.string.informationpage_ga_screen_howtobuy),
    HOW_TO_SELL("Cara Menjual", "https://www.marketplace.example/fjb/bantuan/cara-menjual",
            R.string.informationpage_ga_screen_howtosell),
    TERMS_AND_CONDITIONS("Syarat dan Ketentuan", "https://www.marketplace.example/fjb/syarat-ketentuan",
            R.string.informationpage_ga_screen_termsandconditions),
    PRIVACY_POLICY("Kebijakan Privasi", "https://www.marketplace.example/fjb/kebijakan-privasi",
            R.string.informationpage_ga_screen_privacypolicy),
    ABOUT("Tentang", "https://www.marketplace.example/fjb/tentang", R.string.informationpage_ga_screen_about);

    private final String title;
    private final String url;
    /**
     * Holds an R.string id rather than text, so callers have to resolve it through a Context to
     * get the name.
     */
    private final int gaStringResource;

    InformationPage(String title, String url, int gaStringResource) {
        this.title = title;
        this.url = url;
        this.gaStringResource = gaStringResource;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the raw resource id; look it up in the app's resources to get the screen name.
     */
    public int getGaStringResource() {
        return gaStringResource;
    }
}
