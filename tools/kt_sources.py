#!/usr/bin/env python3
"""Writes target/kt-sources.txt, kotlinc's @argfile: every .kt/.java file under src/main/java and
stubs not matched by the pom's src.excludes (Ant patterns, comma-separated; javac gets the same
list as <excludes>). Also writes the placeholder that keeps kotlin-maven-plugin from skipping."""
import os, re, sys

base, excludes = sys.argv[1], sys.argv[2] if len(sys.argv) > 2 else ''

def rx(p):  # Ant semantics, as plexus applies them for javac: a/** also matches a
    p = p.strip().replace('\\', '/')
    if p.endswith('/'):
        p += '**'
    parts, out = p.split('/'), ''
    for i, part in enumerate(parts):
        last = i == len(parts) - 1
        if part == '**':
            out = (out[:-1] + '(?:/.*)?') if last and out else ('.*' if last else out + '(?:[^/]*/)*')
        else:
            out += re.escape(part).replace(r'\*', '[^/]*').replace(r'\?', '[^/]') + ('' if last else '/')
    return re.compile(out + '$')

pats = [rx(p) for p in excludes.split(',') if p.strip()]
files = []
for root in ('src/main/java', 'stubs'):
    top = os.path.join(base, root)
    for d, _, names in os.walk(top):
        for n in names:
            if n.endswith(('.kt', '.java')):
                f = os.path.join(d, n)
                rel = os.path.relpath(f, top).replace(os.sep, '/')
                if not any(p.match(rel) for p in pats):
                    files.append(f)
tgt = os.path.join(base, 'target')
gen = os.path.join(tgt, 'generated-sources', 'kt')
os.makedirs(gen, exist_ok=True)
with open(os.path.join(gen, 'KtSources.kt'), 'w') as fh:
    fh.write('// placeholder: the real Kotlin sources are listed in target/kt-sources.txt\n')
text = ''.join('"%s"\n' % f.replace('\\', '/') for f in sorted(files))
out = os.path.join(tgt, 'kt-sources.txt')
if not os.path.exists(out) or open(out).read() != text:
    with open(out, 'w') as fh:
        fh.write(text)
