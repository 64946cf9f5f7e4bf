// Stand-in for the GuideView showcase library (not served here): what closes the guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}
