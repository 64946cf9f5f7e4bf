// Stand-in for the GuideView showcase library (not served here): where the message goes.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto
}
