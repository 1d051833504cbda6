/*
 * Scripts of the older reader's pages. The reader calls these functions; results go back through
 * the Java bridge object "ldssa".
 */

/* Stored highlight colours (ARGB ints, see Highlight.COLOR_MAP) and their classes */
var LDSSA_HIGHLIGHT_CLASSES = {
    "-15639": "hl1",    /* pink   #FFC2E9 */
    "-5572865": "hl2",  /* blue   #AAF6FF */
    "-2687062": "hl3",  /* green  #D6FFAA */
    "-1878": "hl4"      /* yellow #FFF8AA */
};

function hasClassName(element, className) {
    return (" " + element.className + " ").indexOf(" " + className + " ") >= 0;
}

function addClassName(element, className) {
    if (!hasClassName(element, className)) {
        element.className = element.className ? element.className + " " + className : className;
    }
}

function removeClassName(element, className) {
    var classes = element.className ? element.className.split(/\s+/) : [];
    var kept = [];
    for (var i = 0; i < classes.length; i++) {
        if (classes[i] != className && classes[i].length > 0) {
            kept.push(classes[i]);
        }
    }
    element.className = kept.join(" ");
}

/* All elements carrying a uri attribute, in document order */
function getUriElements() {
    var all = document.getElementsByTagName("*");
    var result = [];
    for (var i = 0; i < all.length; i++) {
        if (all[i].getAttribute && all[i].getAttribute("uri")) {
            result.push(all[i]);
        }
    }
    return result;
}

function findElementByUri(uri) {
    var elements = getUriElements();
    for (var i = 0; i < elements.length; i++) {
        if (elements[i].getAttribute("uri") == uri) {
            return elements[i];
        }
    }
    return null;
}

/* The element with the given id; a footnote link id "fn_x" also finds the element "x" */
function findElementById(id) {
    var element = document.getElementById(id);
    if (!element && id && id.indexOf("fn_") == 0) {
        element = document.getElementById(id.substring(3));
    }
    return element;
}

function getDocumentHeight() {
    var body = document.body;
    var html = document.documentElement;
    return Math.max(body ? body.scrollHeight : 0, html ? html.scrollHeight : 0);
}

function getElementTop(element) {
    var top = 0;
    while (element) {
        top += element.offsetTop;
        element = element.offsetParent;
    }
    return top;
}

/*
 * triples: space-separated "uri color noteFlag" groups. Sets the highlight class of each verse
 * (colour 0 removes it) and marks the verses that have a note. offset: a scroll position in
 * 1/10000 of the page, 0 for none.
 */
function highlightVerses(triples, offset) {
    var parts = triples ? triples.split(" ") : [];
    for (var i = 0; i + 2 < parts.length; i += 3) {
        var element = findElementByUri(parts[i]);
        if (!element) {
            continue;
        }
        for (var color in LDSSA_HIGHLIGHT_CLASSES) {
            removeClassName(element, LDSSA_HIGHLIGHT_CLASSES[color]);
        }
        var className = LDSSA_HIGHLIGHT_CLASSES[parts[i + 1]];
        if (className) {
            addClassName(element, className);
        }
        if (parts[i + 2] == "1") {
            addClassName(element, "note");
        } else {
            removeClassName(element, "note");
        }
    }
    if (offset) {
        scrollToPercent(offset);
    }
}

/* Scrolls to the element carrying the given uri; nothing happens when there is none */
function scrollToElementUri(uri) {
    var element = findElementByUri(uri);
    if (element) {
        window.scrollTo(0, getElementTop(element));
    }
}

/* Scrolls to a position given in 1/10000 of the page */
function scrollToPercent(percent) {
    var ratio = parseInt(percent, 10);
    if (!isNaN(ratio)) {
        window.scrollTo(0, Math.round(getDocumentHeight() * ratio / 10000));
    }
}

/* Reports "offset uri offset uri ..." of the elements with a uri and the page height to slot */
function getOffsetsForUris(slot) {
    var elements = getUriElements();
    var pairs = [];
    for (var i = 0; i < elements.length; i++) {
        pairs.push(getElementTop(elements[i]));
        pairs.push(elements[i].getAttribute("uri"));
    }
    if (window.ldssa) {
        window.ldssa.reportUriOffsets(slot, pairs.join(" "));
        window.ldssa.reportDocumentHeight(slot, getDocumentHeight());
    }
}

function addClassNameByElementId(id, className) {
    var element = findElementById(id);
    if (element) {
        addClassName(element, className);
    }
}

function scrollToElement(id) {
    var element = findElementById(id);
    if (element) {
        window.scrollTo(0, getElementTop(element));
    }
}
