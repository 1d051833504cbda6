/*
 * Holds the app's fixed palette as packed Compose color values, all computed when the class is
 * first initialized and afterwards read as plain static fields. Six complete role sets of 35
 * entries each cover light and dark themes in standard, medium-contrast and high-contrast forms.
 * Smaller sets add warning, info, confirm and music accents plus two single-value pairs, each only
 * in a light and a dark form. Every field is assigned exactly once in the static initializer and
 * nothing is mutable, so callers only choose which suffix to read. Many entries repeat another
 * entry's literal, so editing one literal does not move its twins.
 */
package org.valnoria.ldssa.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Declares no methods and no constructor of its own and serves only as a namespace for its static
 * fields. The first read of any field triggers class initialization, which runs every
 * ColorKt.Color call in the static block in order, so all 246 fields are filled together. If that
 * block threw, the JVM would report an ExceptionInInitializerError, and every later access to the
 * class in the same process would fail.
 */
public final class Colors {
    static {
        // Standard light set of 35 roles. The five sets after it list the same roles in the same
        // order, so a role's counterpart in another set sits at the same position in its block.
        // ColorKt.Color(long) reads the low 32 bits of its argument as an ARGB value. Every
        // literal in this block, for example 4278215044, is larger than Integer.MAX_VALUE
        // (2147483647), which is why each is written with the L suffix and goes to the long
        // overload.
        primaryLight = ColorKt.Color(4278215044L);
        onPrimaryLight = ColorKt.Color(4294967295L);
        // Passes the same literal as primaryLight (4278215044), so in this set the primary
        // container is indistinguishable from primary. onPrimaryContainerLight likewise repeats
        // onPrimaryLight's 4294967295. Changing one member of either pair leaves the other on the
        // old value.
        primaryContainerLight = ColorKt.Color(4278215044L);
        onPrimaryContainerLight = ColorKt.Color(4294967295L);
        // Unlike primary, the secondary roles use four distinct literals. secondaryContainerLight
        // (4291881724) and onSecondaryContainerLight (4281683292) differ from the base pair, so
        // the container and base variants render differently here.
        secondaryLight = ColorKt.Color(4282999408L);
        onSecondaryLight = ColorKt.Color(4294967295L);
        secondaryContainerLight = ColorKt.Color(4291881724L);
        onSecondaryContainerLight = ColorKt.Color(4281683292L);
        tertiaryLight = ColorKt.Color(4284233326L);
        onTertiaryLight = ColorKt.Color(4294967295L);
        tertiaryContainerLight = ColorKt.Color(4286732948L);
        onTertiaryContainerLight = ColorKt.Color(4294967295L);
        errorLight = ColorKt.Color(4287168513L);
        onErrorLight = ColorKt.Color(4294967295L);
        errorContainerLight = ColorKt.Color(4291173651L);
        onErrorContainerLight = ColorKt.Color(4294967295L);
        // backgroundLight, surfaceLight and surfaceBrightLight all pass 4294507005. The same
        // literal is repeated for background, surface and surfaceBright in both light contrast
        // sets, so the base light canvas stays the same at every contrast level.
        backgroundLight = ColorKt.Color(4294507005L);
        onBackgroundLight = ColorKt.Color(4279835678L);
        surfaceLight = ColorKt.Color(4294507005L);
        onSurfaceLight = ColorKt.Color(4279835678L);
        surfaceVariantLight = ColorKt.Color(4292600810L);
        onSurfaceVariantLight = ColorKt.Color(4282402893L);
        outlineLight = ColorKt.Color(4285560958L);
        outlineVariantLight = ColorKt.Color(4290758862L);
        // The scrim literal 4278190080 is identical in all six role sets. It is also reused by
        // onSurfaceLightHighContrast and by the eight primary, secondary, tertiary and error
        // on-roles of the dark high-contrast set.
        scrimLight = ColorKt.Color(4278190080L);
        inverseSurfaceLight = ColorKt.Color(4281151795L);
        inverseOnSurfaceLight = ColorKt.Color(4293915124L);
        // inversePrimaryLight passes 4287287287, the same literal as primaryDark.
        // inverseSurfaceLight's 4281151795 reappears as inverseOnSurfaceDark. The light inverse
        // roles therefore share values with dark-set roles, and changing primaryDark alone leaves
        // inversePrimaryLight unchanged.
        inversePrimaryLight = ColorKt.Color(4287287287L);
        surfaceDimLight = ColorKt.Color(4292401885L);
        surfaceBrightLight = ColorKt.Color(4294507005L);
        // Five surface-container tiers, from lowest to highest. The same five literals are
        // repeated unchanged in both light contrast sets, so these tiers do not vary with
        // contrast. The lowest tier shares 4294967295 with onPrimaryLight and the other
        // white-valued on-roles.
        surfaceContainerLowestLight = ColorKt.Color(4294967295L);
        surfaceContainerLowLight = ColorKt.Color(4294112503L);
        surfaceContainerLight = ColorKt.Color(4293717745L);
        surfaceContainerHighLight = ColorKt.Color(4293322987L);
        surfaceContainerHighestLight = ColorKt.Color(4292928486L);
        // Medium-contrast light set. Roles it does not alter keep the standard literal. For
        // example, errorLightMediumContrast (4287168513) and errorContainerLightMediumContrast
        // (4291173651) equal their standard counterparts, while primary moves from 4278215044 to
        // 4278208611.
        primaryLightMediumContrast = ColorKt.Color(4278208611L);
        onPrimaryLightMediumContrast = ColorKt.Color(4294967295L);
        // Here the primary container gets its own literal (4280447380) instead of repeating
        // primary as in the standard set. As a result, primary and primaryContainer diverge only
        // from this contrast level upward.
        primaryContainerLightMediumContrast = ColorKt.Color(4280447380L);
        onPrimaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
        secondaryLightMediumContrast = ColorKt.Color(4281222740L);
        onSecondaryLightMediumContrast = ColorKt.Color(4294967295L);
        secondaryContainerLightMediumContrast = ColorKt.Color(4284446855L);
        onSecondaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
        tertiaryLightMediumContrast = ColorKt.Color(4284035947L);
        onTertiaryLightMediumContrast = ColorKt.Color(4294967295L);
        // Repeats tertiaryContainerLight's 4286732948, so only the tertiary base role (4284035947)
        // changes between the standard and medium light sets.
        tertiaryContainerLightMediumContrast = ColorKt.Color(4286732948L);
        onTertiaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
        errorLightMediumContrast = ColorKt.Color(4287168513L);
        onErrorLightMediumContrast = ColorKt.Color(4294967295L);
        errorContainerLightMediumContrast = ColorKt.Color(4291173651L);
        onErrorContainerLightMediumContrast = ColorKt.Color(4294967295L);
        backgroundLightMediumContrast = ColorKt.Color(4294507005L);
        onBackgroundLightMediumContrast = ColorKt.Color(4279835678L);
        surfaceLightMediumContrast = ColorKt.Color(4294507005L);
        onSurfaceLightMediumContrast = ColorKt.Color(4279835678L);
        surfaceVariantLightMediumContrast = ColorKt.Color(4292600810L);
        // This literal, 4282139721, is reused by both outlineLightHighContrast and
        // outlineVariantLightHighContrast. A change here does not carry over to those two.
        onSurfaceVariantLightMediumContrast = ColorKt.Color(4282139721L);
        outlineLightMediumContrast = ColorKt.Color(4283981926L);
        outlineVariantLightMediumContrast = ColorKt.Color(4285824130L);
        scrimLightMediumContrast = ColorKt.Color(4278190080L);
        inverseSurfaceLightMediumContrast = ColorKt.Color(4281151795L);
        inverseOnSurfaceLightMediumContrast = ColorKt.Color(4293915124L);
        // Keeps the standard inversePrimaryLight literal 4287287287. The high-contrast set
        // switches to 4292472831, so the light inverse primary changes only at the highest
        // contrast level.
        inversePrimaryLightMediumContrast = ColorKt.Color(4287287287L);
        surfaceDimLightMediumContrast = ColorKt.Color(4292401885L);
        surfaceBrightLightMediumContrast = ColorKt.Color(4294507005L);
        surfaceContainerLowestLightMediumContrast = ColorKt.Color(4294967295L);
        surfaceContainerLowLightMediumContrast = ColorKt.Color(4294112503L);
        surfaceContainerLightMediumContrast = ColorKt.Color(4293717745L);
        surfaceContainerHighLightMediumContrast = ColorKt.Color(4293322987L);
        surfaceContainerHighestLightMediumContrast = ColorKt.Color(4292928486L);
        // High-contrast light set, with the same 35 roles in the same order. Its base accent
        // literals, such as 4278199606 for primary, are new. Its container literals are taken from
        // the medium-contrast set, as described at the next entry.
        primaryLightHighContrast = ColorKt.Color(4278199606L);
        onPrimaryLightHighContrast = ColorKt.Color(4294967295L);
        // Uses 4278208611, which is primaryLightMediumContrast's literal. In the same way,
        // secondaryContainerLightHighContrast repeats secondaryLightMediumContrast (4281222740),
        // and tertiaryContainerLightHighContrast repeats tertiaryLightMediumContrast (4284035947).
        // The error container is the exception, with its own 4287365121.
        primaryContainerLightHighContrast = ColorKt.Color(4278208611L);
        onPrimaryContainerLightHighContrast = ColorKt.Color(4294967295L);
        secondaryLightHighContrast = ColorKt.Color(4278854962L);
        onSecondaryLightHighContrast = ColorKt.Color(4294967295L);
        secondaryContainerLightHighContrast = ColorKt.Color(4281222740L);
        onSecondaryContainerLightHighContrast = ColorKt.Color(4294967295L);
        tertiaryLightHighContrast = ColorKt.Color(4281667911L);
        onTertiaryLightHighContrast = ColorKt.Color(4294967295L);
        tertiaryContainerLightHighContrast = ColorKt.Color(4284035947L);
        onTertiaryContainerLightHighContrast = ColorKt.Color(4294967295L);
        errorLightHighContrast = ColorKt.Color(4283301888L);
        onErrorLightHighContrast = ColorKt.Color(4294967295L);
        errorContainerLightHighContrast = ColorKt.Color(4287365121L);
        onErrorContainerLightHighContrast = ColorKt.Color(4294967295L);
        backgroundLightHighContrast = ColorKt.Color(4294507005L);
        onBackgroundLightHighContrast = ColorKt.Color(4279835678L);
        surfaceLightHighContrast = ColorKt.Color(4294507005L);
        // Uses the scrim literal 4278190080, while onBackgroundLightHighContrast keeps 4279835678.
        // The two on-roles share a value in the standard and medium light sets but differ in this
        // one.
        onSurfaceLightHighContrast = ColorKt.Color(4278190080L);
        surfaceVariantLightHighContrast = ColorKt.Color(4292600810L);
        onSurfaceVariantLightHighContrast = ColorKt.Color(4280100138L);
        // outline and outlineVariant both pass 4282139721 in this set, so they draw identically at
        // high contrast.
        outlineLightHighContrast = ColorKt.Color(4282139721L);
        outlineVariantLightHighContrast = ColorKt.Color(4282139721L);
        scrimLightHighContrast = ColorKt.Color(4278190080L);
        inverseSurfaceLightHighContrast = ColorKt.Color(4281151795L);
        // Uses 4294967295 instead of the 4293915124 shared by the standard and medium light sets.
        // This makes the inverse on-surface the only inverse role whose literal changes in this
        // set apart from inversePrimary.
        inverseOnSurfaceLightHighContrast = ColorKt.Color(4294967295L);
        inversePrimaryLightHighContrast = ColorKt.Color(4292472831L);
        surfaceDimLightHighContrast = ColorKt.Color(4292401885L);
        surfaceBrightLightHighContrast = ColorKt.Color(4294507005L);
        surfaceContainerLowestLightHighContrast = ColorKt.Color(4294967295L);
        surfaceContainerLowLightHighContrast = ColorKt.Color(4294112503L);
        surfaceContainerLightHighContrast = ColorKt.Color(4293717745L);
        surfaceContainerHighLightHighContrast = ColorKt.Color(4293322987L);
        surfaceContainerHighestLightHighContrast = ColorKt.Color(4292928486L);
        // Standard dark set of 35 roles. backgroundDark, surfaceDark and surfaceDimDark all pass
        // 4279243798, and surfaceBrightDark passes 4281743932. Those four literals are repeated
        // unchanged in both dark contrast sets.
        primaryDark = ColorKt.Color(4287287287L);
        onPrimaryDark = ColorKt.Color(4278203721L);
        primaryContainerDark = ColorKt.Color(4278212214L);
        onPrimaryContainerDark = ColorKt.Color(4293063679L);
        secondaryDark = ColorKt.Color(4289841883L);
        onSecondaryDark = ColorKt.Color(4279907137L);
        secondaryContainerDark = ColorKt.Color(4280959569L);
        onSecondaryContainerDark = ColorKt.Color(4290697450L);
        tertiaryDark = ColorKt.Color(4293244663L);
        onTertiaryDark = ColorKt.Color(4282720343L);
        tertiaryContainerDark = ColorKt.Color(4285022586L);
        onTertiaryContainerDark = ColorKt.Color(4294831359L);
        errorDark = ColorKt.Color(4294948008L);
        onErrorDark = ColorKt.Color(4285071360L);
        errorContainerDark = ColorKt.Color(4288675841L);
        onErrorContainerDark = ColorKt.Color(4294960609L);
        backgroundDark = ColorKt.Color(4279243798L);
        onBackgroundDark = ColorKt.Color(4292928486L);
        surfaceDark = ColorKt.Color(4279243798L);
        onSurfaceDark = ColorKt.Color(4292928486L);
        // surfaceVariantDark and outlineVariantDark both pass 4282402893, the same literal as
        // onSurfaceVariantLight. In the other direction, onSurfaceVariantDark's 4290758862 equals
        // outlineVariantLight.
        surfaceVariantDark = ColorKt.Color(4282402893L);
        onSurfaceVariantDark = ColorKt.Color(4290758862L);
        outlineDark = ColorKt.Color(4287271576L);
        outlineVariantDark = ColorKt.Color(4282402893L);
        scrimDark = ColorKt.Color(4278190080L);
        // Passes 4292928486, shared with onBackgroundDark, onSurfaceDark and
        // surfaceContainerHighestLight. The next entry's 4281151795 equals inverseSurfaceLight, so
        // the dark inverse pair uses values drawn from the light set.
        inverseSurfaceDark = ColorKt.Color(4292928486L);
        inverseOnSurfaceDark = ColorKt.Color(4281151795L);
        inversePrimaryDark = ColorKt.Color(4279002505L);
        surfaceDimDark = ColorKt.Color(4279243798L);
        surfaceBrightDark = ColorKt.Color(4281743932L);
        // Dark surface-container tiers, from lowest to highest. These five literals are repeated
        // unchanged in both dark contrast sets. surfaceContainerLowDark's 4279835678 also equals
        // onBackgroundLight.
        surfaceContainerLowestDark = ColorKt.Color(4278914833L);
        surfaceContainerLowDark = ColorKt.Color(4279835678L);
        surfaceContainerDark = ColorKt.Color(4280098850L);
        surfaceContainerHighDark = ColorKt.Color(4280756781L);
        surfaceContainerHighestDark = ColorKt.Color(4281480504L);
        // Medium-contrast dark set. The primary, secondary, tertiary and error on-container roles
        // all switch to 4278190080. Background, surface, surfaceDim, surfaceBright and the
        // container tiers keep the standard dark literals.
        primaryDarkMediumContrast = ColorKt.Color(4287550459L);
        onPrimaryDarkMediumContrast = ColorKt.Color(4278196517L);
        primaryContainerDarkMediumContrast = ColorKt.Color(4283603134L);
        onPrimaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
        secondaryDarkMediumContrast = ColorKt.Color(4290105056L);
        onSecondaryDarkMediumContrast = ColorKt.Color(4278196517L);
        secondaryContainerDarkMediumContrast = ColorKt.Color(4286289060L);
        onSecondaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
        tertiaryDarkMediumContrast = ColorKt.Color(4293507835L);
        onTertiaryDarkMediumContrast = ColorKt.Color(4280812091L);
        tertiaryContainerDarkMediumContrast = ColorKt.Color(4289495486L);
        onTertiaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
        errorDarkMediumContrast = ColorKt.Color(4294949551L);
        onErrorDarkMediumContrast = ColorKt.Color(4281794560L);
        errorContainerDarkMediumContrast = ColorKt.Color(4294923586L);
        onErrorContainerDarkMediumContrast = ColorKt.Color(4278190080L);
        backgroundDarkMediumContrast = ColorKt.Color(4279243798L);
        onBackgroundDarkMediumContrast = ColorKt.Color(4292928486L);
        surfaceDarkMediumContrast = ColorKt.Color(4279243798L);
        // Moves to 4294573054 while onBackgroundDarkMediumContrast keeps 4292928486. In the
        // standard dark set both pass 4292928486, so onSurface and onBackground first diverge
        // here.
        onSurfaceDarkMediumContrast = ColorKt.Color(4294573054L);
        surfaceVariantDarkMediumContrast = ColorKt.Color(4282402893L);
        // This literal, 4291087571, is reused for both outline roles of the dark high-contrast
        // set. A change here does not reach them.
        onSurfaceVariantDarkMediumContrast = ColorKt.Color(4291087571L);
        outlineDarkMediumContrast = ColorKt.Color(4288455850L);
        outlineVariantDarkMediumContrast = ColorKt.Color(4286350474L);
        scrimDarkMediumContrast = ColorKt.Color(4278190080L);
        inverseSurfaceDarkMediumContrast = ColorKt.Color(4292928486L);
        inverseOnSurfaceDarkMediumContrast = ColorKt.Color(4280756781L);
        inversePrimaryDarkMediumContrast = ColorKt.Color(4278210154L);
        surfaceDimDarkMediumContrast = ColorKt.Color(4279243798L);
        surfaceBrightDarkMediumContrast = ColorKt.Color(4281743932L);
        surfaceContainerLowestDarkMediumContrast = ColorKt.Color(4278914833L);
        surfaceContainerLowDarkMediumContrast = ColorKt.Color(4279835678L);
        surfaceContainerDarkMediumContrast = ColorKt.Color(4280098850L);
        surfaceContainerHighDarkMediumContrast = ColorKt.Color(4280756781L);
        surfaceContainerHighestDarkMediumContrast = ColorKt.Color(4281480504L);
        // High-contrast dark set. primaryDarkHighContrast and secondaryDarkHighContrast both pass
        // 4294507519, as does onSurfaceVariantDarkHighContrast, so primary and secondary cannot be
        // told apart at this level.
        primaryDarkHighContrast = ColorKt.Color(4294507519L);
        onPrimaryDarkHighContrast = ColorKt.Color(4278190080L);
        // Repeats primaryDarkMediumContrast's 4287550459. Likewise, the secondary, tertiary and
        // error containers repeat their medium-contrast base literals: 4290105056, 4293507835 and
        // 4294949551. This mirrors the high-contrast light set, except that here the error
        // container follows the pattern too.
        primaryContainerDarkHighContrast = ColorKt.Color(4287550459L);
        onPrimaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
        secondaryDarkHighContrast = ColorKt.Color(4294507519L);
        onSecondaryDarkHighContrast = ColorKt.Color(4278190080L);
        secondaryContainerDarkHighContrast = ColorKt.Color(4290105056L);
        onSecondaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
        tertiaryDarkHighContrast = ColorKt.Color(4294965755L);
        onTertiaryDarkHighContrast = ColorKt.Color(4278190080L);
        tertiaryContainerDarkHighContrast = ColorKt.Color(4293507835L);
        onTertiaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
        errorDarkHighContrast = ColorKt.Color(4294965752L);
        onErrorDarkHighContrast = ColorKt.Color(4278190080L);
        errorContainerDarkHighContrast = ColorKt.Color(4294949551L);
        onErrorContainerDarkHighContrast = ColorKt.Color(4278190080L);
        backgroundDarkHighContrast = ColorKt.Color(4279243798L);
        onBackgroundDarkHighContrast = ColorKt.Color(4292928486L);
        surfaceDarkHighContrast = ColorKt.Color(4279243798L);
        // Passes 4294967295, while onBackgroundDarkHighContrast keeps 4292928486, so the two
        // on-roles differ at this level as they do in the medium set.
        onSurfaceDarkHighContrast = ColorKt.Color(4294967295L);
        surfaceVariantDarkHighContrast = ColorKt.Color(4282402893L);
        onSurfaceVariantDarkHighContrast = ColorKt.Color(4294507519L);
        // outline and outlineVariant share 4291087571, which equals
        // onSurfaceVariantDarkMediumContrast.
        outlineDarkHighContrast = ColorKt.Color(4291087571L);
        outlineVariantDarkHighContrast = ColorKt.Color(4291087571L);
        scrimDarkHighContrast = ColorKt.Color(4278190080L);
        inverseSurfaceDarkHighContrast = ColorKt.Color(4292928486L);
        inverseOnSurfaceDarkHighContrast = ColorKt.Color(4278190080L);
        inversePrimaryDarkHighContrast = ColorKt.Color(4278201920L);
        surfaceDimDarkHighContrast = ColorKt.Color(4279243798L);
        surfaceBrightDarkHighContrast = ColorKt.Color(4281743932L);
        surfaceContainerLowestDarkHighContrast = ColorKt.Color(4278914833L);
        surfaceContainerLowDarkHighContrast = ColorKt.Color(4279835678L);
        surfaceContainerDarkHighContrast = ColorKt.Color(4280098850L);
        surfaceContainerHighDarkHighContrast = ColorKt.Color(4280756781L);
        surfaceContainerHighestDarkHighContrast = ColorKt.Color(4281480504L);
        // Light forms of three extra accents. Each has a base, on, container and on-container
        // entry, and none has medium- or high-contrast fields. All three base on-roles pass
        // 4294967295, the same literal as onPrimaryLight.
        warningYellowLight = ColorKt.Color(4288235264L);
        onWarningYellowLight = ColorKt.Color(4294967295L);
        warningYellowContainerLight = ColorKt.Color(4294671125L);
        onWarningYellowContainerLight = ColorKt.Color(4280617984L);
        infoBlueLight = ColorKt.Color(4278216579L);
        onInfoBlueLight = ColorKt.Color(4294967295L);
        infoBlueContainerLight = ColorKt.Color(4281707733L);
        onInfoBlueContainerLight = ColorKt.Color(4278195743L);
        confirmGreenLight = ColorKt.Color(4281232386L);
        onConfirmGreenLight = ColorKt.Color(4294967295L);
        confirmGreenContainerLight = ColorKt.Color(4285575753L);
        onConfirmGreenContainerLight = ColorKt.Color(4278590208L);
        ColorKt.Color(4285477120L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4290533376L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278208862L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278222497L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4280175872L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4282745630L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4282128384L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4285477120L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278199859L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278208862L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4279052288L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4280175872L);
        ColorKt.Color(4294967295L);
        // Dark forms of the same three accents, in the same quartet order as the light ones. Their
        // container on-roles (onWarningYellowContainerDark, onInfoBlueContainerDark,
        // onConfirmGreenContainerDark) all pass 4294967295, while each base on-role has its own
        // literal.
        warningYellowDark = ColorKt.Color(4294948491L);
        onWarningYellowDark = ColorKt.Color(4283572992L);
        warningYellowContainerDark = ColorKt.Color(4290533376L);
        onWarningYellowContainerDark = ColorKt.Color(4294967295L);
        infoBlueDark = ColorKt.Color(4284994558L);
        onInfoBlueDark = ColorKt.Color(4278203718L);
        infoBlueContainerDark = ColorKt.Color(4278222497L);
        onInfoBlueContainerDark = ColorKt.Color(4294967295L);
        confirmGreenDark = ColorKt.Color(4287945065L);
        onConfirmGreenDark = ColorKt.Color(4279515136L);
        confirmGreenContainerDark = ColorKt.Color(4282745630L);
        onConfirmGreenContainerDark = ColorKt.Color(4294967295L);
        ColorKt.Color(4294950037L);
        ColorKt.Color(4280946176L);
        ColorKt.Color(4293357056L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4285913087L);
        ColorKt.Color(4278196515L);
        ColorKt.Color(4279803077L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4288208237L);
        ColorKt.Color(4278590208L);
        ColorKt.Color(4284522809L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4294966008L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4294950037L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4294441983L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4285913087L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4294180836L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4288208237L);
        ColorKt.Color(4278190080L);
        // Light quartet for the music accent, laid out like the other accents as base, on,
        // container and on-container.
        musicGreenLight = ColorKt.Color(4281428289L);
        onMusicGreenLight = ColorKt.Color(4294967295L);
        // The only call in the block that passes an int literal. 857955381 is below
        // Integer.MAX_VALUE (2147483647), so it needs no L suffix and goes to the
        // ColorKt.Color(int) overload, which reads the same 32-bit ARGB layout directly from the
        // int.
        musicGreenContainerLight = ColorKt.Color(857955381);
        onMusicGreenContainerLight = ColorKt.Color(4278198540L);
        ColorKt.Color(4279389480L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4282941526L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4278200592L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4279389480L);
        ColorKt.Color(4294967295L);
        // Dark quartet for the music accent. Every on-role here has a distinct literal, unlike the
        // other dark accents, whose container on-roles share 4294967295.
        musicGreenDark = ColorKt.Color(4288205987L);
        onMusicGreenDark = ColorKt.Color(4278204697L);
        musicGreenContainerDark = ColorKt.Color(4279718187L);
        onMusicGreenContainerDark = ColorKt.Color(4290048446L);
        ColorKt.Color(4288534951L);
        ColorKt.Color(4278197001L);
        ColorKt.Color(4284783984L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4293918702L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4288534951L);
        ColorKt.Color(4278190080L);
        // collectionLinesLight and collectionLinesDark are single values with no on-role partner
        // and no contrast variants.
        collectionLinesLight = ColorKt.Color(4290625728L);
        // Takes the library's predefined Color.White constant instead of a numeric literal. It is
        // stored in the same packed long form as the computed entries.
        webViewBackgroundLight = Color.White;
        collectionLinesDark = ColorKt.Color(4282006848L);
        // Last assignment in the block. Java requires each blank static final to be assigned
        // exactly once before initialization completes, so any new field needs exactly one
        // assignment in this block, and a second assignment would be rejected.
        webViewBackgroundDark = Color.Black;
    }

    /**
     * Declarations are alphabetical rather than grouped by set. Their order has no effect on
     * values, because every value comes from the static block above. Java allows those assignments
     * to precede the declarations because they only write each field by simple name and never read
     * it. Compose's Color is a value class over a long, which is why every field is typed long.
     */
    public static final long backgroundDark;
    public static final long backgroundDarkHighContrast;
    public static final long backgroundDarkMediumContrast;
    public static final long backgroundLight;
    public static final long backgroundLightHighContrast;
    public static final long backgroundLightMediumContrast;
    /**
     * Like the accent roles, these exist only with Light and Dark suffixes. There is no medium- or
     * high-contrast field to select.
     */
    public static final long collectionLinesDark;
    public static final long collectionLinesLight;
    /**
     * The confirm accent has four fields per theme (base, on, container, on-container), and only
     * Light and Dark forms.
     */
    public static final long confirmGreenContainerDark;
    public static final long confirmGreenContainerLight;
    public static final long confirmGreenDark;
    public static final long confirmGreenLight;
    public static final long errorContainerDark;
    public static final long errorContainerDarkHighContrast;
    public static final long errorContainerDarkMediumContrast;
    public static final long errorContainerLight;
    public static final long errorContainerLightHighContrast;
    public static final long errorContainerLightMediumContrast;
    public static final long errorDark;
    public static final long errorDarkHighContrast;
    public static final long errorDarkMediumContrast;
    public static final long errorLight;
    public static final long errorLightHighContrast;
    public static final long errorLightMediumContrast;
    /**
     * The info accent follows the same four-field, Light/Dark-only layout as the confirm and
     * warning accents.
     */
    public static final long infoBlueContainerDark;
    public static final long infoBlueContainerLight;
    public static final long infoBlueDark;
    public static final long infoBlueLight;
    public static final long inverseOnSurfaceDark;
    public static final long inverseOnSurfaceDarkHighContrast;
    public static final long inverseOnSurfaceDarkMediumContrast;
    public static final long inverseOnSurfaceLight;
    public static final long inverseOnSurfaceLightHighContrast;
    public static final long inverseOnSurfaceLightMediumContrast;
    public static final long inversePrimaryDark;
    public static final long inversePrimaryDarkHighContrast;
    public static final long inversePrimaryDarkMediumContrast;
    public static final long inversePrimaryLight;
    public static final long inversePrimaryLightHighContrast;
    public static final long inversePrimaryLightMediumContrast;
    public static final long inverseSurfaceDark;
    public static final long inverseSurfaceDarkHighContrast;
    public static final long inverseSurfaceDarkMediumContrast;
    public static final long inverseSurfaceLight;
    public static final long inverseSurfaceLightHighContrast;
    public static final long inverseSurfaceLightMediumContrast;
    /**
     * The music accent has its own four-field quartet per theme. Its light container is the one
     * entry built from an int literal.
     */
    public static final long musicGreenContainerDark;
    public static final long musicGreenContainerLight;
    public static final long musicGreenDark;
    public static final long musicGreenLight;
    public static final long onBackgroundDark;
    public static final long onBackgroundDarkHighContrast;
    public static final long onBackgroundDarkMediumContrast;
    public static final long onBackgroundLight;
    public static final long onBackgroundLightHighContrast;
    public static final long onBackgroundLightMediumContrast;
    public static final long onConfirmGreenContainerDark;
    public static final long onConfirmGreenContainerLight;
    public static final long onConfirmGreenDark;
    public static final long onConfirmGreenLight;
    public static final long onErrorContainerDark;
    public static final long onErrorContainerDarkHighContrast;
    public static final long onErrorContainerDarkMediumContrast;
    public static final long onErrorContainerLight;
    public static final long onErrorContainerLightHighContrast;
    public static final long onErrorContainerLightMediumContrast;
    public static final long onErrorDark;
    public static final long onErrorDarkHighContrast;
    public static final long onErrorDarkMediumContrast;
    public static final long onErrorLight;
    public static final long onErrorLightHighContrast;
    public static final long onErrorLightMediumContrast;
    public static final long onInfoBlueContainerDark;
    public static final long onInfoBlueContainerLight;
    public static final long onInfoBlueDark;
    public static final long onInfoBlueLight;
    public static final long onMusicGreenContainerDark;
    public static final long onMusicGreenContainerLight;
    public static final long onMusicGreenDark;
    public static final long onMusicGreenLight;
    public static final long onPrimaryContainerDark;
    public static final long onPrimaryContainerDarkHighContrast;
    public static final long onPrimaryContainerDarkMediumContrast;
    public static final long onPrimaryContainerLight;
    public static final long onPrimaryContainerLightHighContrast;
    public static final long onPrimaryContainerLightMediumContrast;
    public static final long onPrimaryDark;
    public static final long onPrimaryDarkHighContrast;
    public static final long onPrimaryDarkMediumContrast;
    public static final long onPrimaryLight;
    public static final long onPrimaryLightHighContrast;
    public static final long onPrimaryLightMediumContrast;
    public static final long onSecondaryContainerDark;
    public static final long onSecondaryContainerDarkHighContrast;
    public static final long onSecondaryContainerDarkMediumContrast;
    public static final long onSecondaryContainerLight;
    public static final long onSecondaryContainerLightHighContrast;
    public static final long onSecondaryContainerLightMediumContrast;
    public static final long onSecondaryDark;
    public static final long onSecondaryDarkHighContrast;
    public static final long onSecondaryDarkMediumContrast;
    public static final long onSecondaryLight;
    public static final long onSecondaryLightHighContrast;
    public static final long onSecondaryLightMediumContrast;
    public static final long onSurfaceDark;
    public static final long onSurfaceDarkHighContrast;
    public static final long onSurfaceDarkMediumContrast;
    public static final long onSurfaceLight;
    public static final long onSurfaceLightHighContrast;
    public static final long onSurfaceLightMediumContrast;
    public static final long onSurfaceVariantDark;
    public static final long onSurfaceVariantDarkHighContrast;
    public static final long onSurfaceVariantDarkMediumContrast;
    public static final long onSurfaceVariantLight;
    public static final long onSurfaceVariantLightHighContrast;
    public static final long onSurfaceVariantLightMediumContrast;
    public static final long onTertiaryContainerDark;
    public static final long onTertiaryContainerDarkHighContrast;
    public static final long onTertiaryContainerDarkMediumContrast;
    public static final long onTertiaryContainerLight;
    public static final long onTertiaryContainerLightHighContrast;
    public static final long onTertiaryContainerLightMediumContrast;
    public static final long onTertiaryDark;
    public static final long onTertiaryDarkHighContrast;
    public static final long onTertiaryDarkMediumContrast;
    public static final long onTertiaryLight;
    public static final long onTertiaryLightHighContrast;
    public static final long onTertiaryLightMediumContrast;
    public static final long onWarningYellowContainerDark;
    public static final long onWarningYellowContainerLight;
    public static final long onWarningYellowDark;
    public static final long onWarningYellowLight;
    public static final long outlineDark;
    public static final long outlineDarkHighContrast;
    public static final long outlineDarkMediumContrast;
    public static final long outlineLight;
    public static final long outlineLightHighContrast;
    public static final long outlineLightMediumContrast;
    public static final long outlineVariantDark;
    public static final long outlineVariantDarkHighContrast;
    public static final long outlineVariantDarkMediumContrast;
    public static final long outlineVariantLight;
    public static final long outlineVariantLightHighContrast;
    public static final long outlineVariantLightMediumContrast;
    public static final long primaryContainerDark;
    public static final long primaryContainerDarkHighContrast;
    public static final long primaryContainerDarkMediumContrast;
    public static final long primaryContainerLight;
    public static final long primaryContainerLightHighContrast;
    public static final long primaryContainerLightMediumContrast;
    public static final long primaryDark;
    public static final long primaryDarkHighContrast;
    public static final long primaryDarkMediumContrast;
    public static final long primaryLight;
    public static final long primaryLightHighContrast;
    public static final long primaryLightMediumContrast;
    public static final long scrimDark;
    public static final long scrimDarkHighContrast;
    public static final long scrimDarkMediumContrast;
    public static final long scrimLight;
    public static final long scrimLightHighContrast;
    public static final long scrimLightMediumContrast;
    public static final long secondaryContainerDark;
    public static final long secondaryContainerDarkHighContrast;
    public static final long secondaryContainerDarkMediumContrast;
    public static final long secondaryContainerLight;
    public static final long secondaryContainerLightHighContrast;
    public static final long secondaryContainerLightMediumContrast;
    public static final long secondaryDark;
    public static final long secondaryDarkHighContrast;
    public static final long secondaryDarkMediumContrast;
    public static final long secondaryLight;
    public static final long secondaryLightHighContrast;
    public static final long secondaryLightMediumContrast;
    public static final long surfaceBrightDark;
    public static final long surfaceBrightDarkHighContrast;
    public static final long surfaceBrightDarkMediumContrast;
    public static final long surfaceBrightLight;
    public static final long surfaceBrightLightHighContrast;
    public static final long surfaceBrightLightMediumContrast;
    public static final long surfaceContainerDark;
    public static final long surfaceContainerDarkHighContrast;
    public static final long surfaceContainerDarkMediumContrast;
    public static final long surfaceContainerHighDark;
    public static final long surfaceContainerHighDarkHighContrast;
    public static final long surfaceContainerHighDarkMediumContrast;
    public static final long surfaceContainerHighLight;
    public static final long surfaceContainerHighLightHighContrast;
    public static final long surfaceContainerHighLightMediumContrast;
    public static final long surfaceContainerHighestDark;
    public static final long surfaceContainerHighestDarkHighContrast;
    public static final long surfaceContainerHighestDarkMediumContrast;
    public static final long surfaceContainerHighestLight;
    public static final long surfaceContainerHighestLightHighContrast;
    public static final long surfaceContainerHighestLightMediumContrast;
    public static final long surfaceContainerLight;
    public static final long surfaceContainerLightHighContrast;
    public static final long surfaceContainerLightMediumContrast;
    public static final long surfaceContainerLowDark;
    public static final long surfaceContainerLowDarkHighContrast;
    public static final long surfaceContainerLowDarkMediumContrast;
    public static final long surfaceContainerLowLight;
    public static final long surfaceContainerLowLightHighContrast;
    public static final long surfaceContainerLowLightMediumContrast;
    public static final long surfaceContainerLowestDark;
    public static final long surfaceContainerLowestDarkHighContrast;
    public static final long surfaceContainerLowestDarkMediumContrast;
    public static final long surfaceContainerLowestLight;
    public static final long surfaceContainerLowestLightHighContrast;
    public static final long surfaceContainerLowestLightMediumContrast;
    public static final long surfaceDark;
    public static final long surfaceDarkHighContrast;
    public static final long surfaceDarkMediumContrast;
    public static final long surfaceDimDark;
    public static final long surfaceDimDarkHighContrast;
    public static final long surfaceDimDarkMediumContrast;
    public static final long surfaceDimLight;
    public static final long surfaceDimLightHighContrast;
    public static final long surfaceDimLightMediumContrast;
    public static final long surfaceLight;
    public static final long surfaceLightHighContrast;
    public static final long surfaceLightMediumContrast;
    public static final long surfaceVariantDark;
    public static final long surfaceVariantDarkHighContrast;
    public static final long surfaceVariantDarkMediumContrast;
    public static final long surfaceVariantLight;
    public static final long surfaceVariantLightHighContrast;
    public static final long surfaceVariantLightMediumContrast;
    public static final long tertiaryContainerDark;
    public static final long tertiaryContainerDarkHighContrast;
    public static final long tertiaryContainerDarkMediumContrast;
    public static final long tertiaryContainerLight;
    public static final long tertiaryContainerLightHighContrast;
    public static final long tertiaryContainerLightMediumContrast;
    public static final long tertiaryDark;
    public static final long tertiaryDarkHighContrast;
    public static final long tertiaryDarkMediumContrast;
    public static final long tertiaryLight;
    public static final long tertiaryLightHighContrast;
    public static final long tertiaryLightMediumContrast;
    /**
     * The warning accent quartet is split by alphabetical order. Its on-roles are declared earlier
     * under onWarningYellow.
     */
    public static final long warningYellowContainerDark;
    public static final long warningYellowContainerLight;
    public static final long warningYellowDark;
    public static final long warningYellowLight;
    /**
     * Both web-view backgrounds come from library constants rather than literals, so they are the
     * only fields that no numeric argument in the block sets.
     */
    public static final long webViewBackgroundDark;
    public static final long webViewBackgroundLight;
}
